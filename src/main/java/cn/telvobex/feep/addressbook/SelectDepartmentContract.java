/*
 * Declares the department selection screen's contract: the view shows loading, a contact list, or
 * a chosen company, department, sub-department and position with a search-mode flag; the presenter
 * confirms a selection or handles a tagged result Intent.
 */
package cn.telvobex.feep.addressbook;

import android.content.Intent;

import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.Position;
import cn.telvobex.feep.core.services.model.ContactInfo2;

import java.util.List;

public interface SelectDepartmentContract {

    interface SelectDepartmentView {

        void showLoading();

        void hideLoading();

        void showList(List<ContactInfo2> contacts);

        void showSelection(Department company, Department department, Department subDepartment, Position position, boolean searchMode);
    }

    interface SelectDepartmentPresenter {

        void confirmSelection(Department company, Department department, Department subDepartment, Position position);

        void handleResult(String tag, Intent data);
    }
}
