/*
 * Declares the base loading view and a success or failure presenter that other screen contracts
 * extend.
 */
package cn.telvobex.feep.knowledge.contract;

public interface LoadingContract {

    interface View2 {
        void setLoading(boolean loading);

        void showMessage(int resId);
    }

    interface Presenter {
        void onSuccess();

        void onFailure();
    }
}
