package cn.telvobex.feep.userinfo.contract;

/**
 * The password change: the presenter that checks and sends it, and the screen that holds the
 * inputs.
 */
public interface DialogContract {


    interface MessageView {

        /**
         * Sends the change once the screen's inputs are valid; otherwise the screen shows what is
         * wrong.
         */
        void modifyPassword(String oldPassword, String newPassword);

        boolean isPasswordItem();
    }


    interface LoadingView {
        /**
         * 获取编辑项的类型
         */
        int getItemType();

        /**
         * 显示输入错误
         */
        void showInputErrors();

        /**
         * 输入是否有效
         */
        boolean isInputValid();

        /**
         * 修改成功
         */
        void onPasswordModified();
    }
}
