package cn.telvobex.feep.userinfo.contract;

/**
 * Two dialog roles: a message box, and a loading box that reports its progress.
 */
public interface DialogContract {


    interface MessageView {

        /**
         * 显示提示框
         *
         * @param title   提示框标题
         * @param message 提示框message
         */
        void showMessage(String title, String message);

        boolean isShowing();
    }


    interface LoadingView {
        /**
         * 获取进度
         */
        int getProgress();

        /**
         * loading框
         */
        void showLoadingDialog();

        /**
         * loading框是否显示
         */
        boolean isLoading();

        /**
         * 隐藏loading框
         */
        void hideLoadingDialog();
    }
}
