/*
 * Loads contacts one page at a time on a new thread and posts each result through the handler,
 * where it is shown or appended to the view. requestId lets only the newest request's result reach
 * the view.
 */
package cn.telvobex.feep.addressbook;

import android.os.Handler;

import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.addressbook.model.ContactQueryVO;
import cn.telvobex.feep.core.common.Logger;

public class ContactListPresenterImpl implements ContactListContract.ContactListPresenter {

    private int pageIndex = 0;
    private int totalPages;
    private boolean loading;
    private int requestId;
    private ContactListContract.ContactListView view;
    private Handler handler;

    public ContactListPresenterImpl(ContactListContract.ContactListView view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void refresh(String key) {
        pageIndex = 0;
        loadPage(key);
    }

    @Override
    public void loadMore(String key) {
        // Before any result arrives totalPages is 0, so loadMore reports no more. With 3 pages and
        // pageIndex 2 it also reports no more, while a call during a load with pages left is
        // ignored.
        if (loading || pageIndex + 1 >= totalPages) {
            if (pageIndex + 1 < totalPages) {
                return;
            }
            view.showNoMore();
            return;
        }
        loading = true;
        ++pageIndex;
        loadPage(key);
    }

    private void loadPage(String key) {
        // id and page are captured now, so a later refresh cannot change which page this thread
        // asks for; page 2 passes 100 to searchContacts.
        final int id = ++requestId;
        final int page = pageIndex;
        new Thread(() -> {
            ContactQueryVO queryVO = AddressBookManager.getInstance().searchContacts(key, 50 * page);
            handler.post(() -> {
                if (id != requestId) {
                    return;
                }
                totalPages = queryVO.totalPage;
                Logger.logVerbose("Total Page = " + totalPages);
                loading = false;
                if (totalPages > 1) {
                    view.showLoading();
                    if (pageIndex == 0) {
                        view.showContacts(queryVO.contacts);
                    } else {
                        view.appendContacts(queryVO.contacts);
                    }
                } else {
                    // Setting pageIndex to totalPages makes pageIndex + 1 >= totalPages, so the
                    // next loadMore shows no more.
                    pageIndex = totalPages;
                    view.showNoMore();
                    view.showContacts(queryVO.contacts);
                }
            });
        }).start();
    }
}
