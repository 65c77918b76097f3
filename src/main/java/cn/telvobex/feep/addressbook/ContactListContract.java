/*
 * Declares how a contact list screen and its presenter talk: refresh or page by keyword, then show
 * or append contacts, or signal loading and the end.
 */
package cn.telvobex.feep.addressbook;

import cn.telvobex.feep.core.services.model.ContactInfo2;

import java.util.List;

public interface ContactListContract {

    interface ContactListView {

        void showContacts(List<ContactInfo2> contacts);

        void appendContacts(List<ContactInfo2> contacts);

        void showLoading();

        void showNoMore();
    }

    interface ContactListPresenter {

        void refresh(String keyword);

        void loadMore(String keyword);
    }
}
