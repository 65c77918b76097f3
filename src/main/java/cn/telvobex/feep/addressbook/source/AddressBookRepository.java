package cn.telvobex.feep.addressbook.source;

import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.core.CoreConfig;

/**
 * The signed-in user's place in the local address book.
 */
public class AddressBookRepository {

    private static final AddressBookRepository instance = new AddressBookRepository();

    public static AddressBookRepository getInstance() {
        return instance;
    }

    public Department getCurrentDepartment() {
        return AddressBookManager.getInstance().getUserDepartment(CoreConfig.getUserSession().getUserId());
    }
}
