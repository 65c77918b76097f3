package cn.telvobex.feep.userinfo.contract;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * EditView exposes the EditText and keyboard control. EditPresenter validates, filters and saves
 * one field, identified by the int type passed to validate and saveValue.
 */
public interface EditContract {

    /**
     * 修改用户信息界面
     */
    interface EditView {

        /**
         * 获取当前用户的输入信息
         */
        EditText getEditText();

        /**
         * 获取当前编辑框的输入内容格式
         */
        int getInputType();

        /**
         * 编辑界面是否需要过滤输入内容
         */
        boolean hasInputFilter();

        /**
         * 隐藏键盘
         */
        void hideKeyboard();

        /**
         * 显示键盘
         */
        void showKeyboard();

        /**
         * 清空open_content
         */
        void clearText();
    }

    /**
     * 修改用户信息的逻辑
     */
    interface EditPresenter {

        /**
         * Takes no type or value, unlike validate below.
         */
        boolean isValid();

        /**
         * @param type  输入框类型
         * @param value 输入的内容
         * @return 是否验证通过
         */
        boolean validate(int type, String value);

        /**
         * 更改信息
         *
         * @param type  输入框类型
         * @param value 原始输入的内容
         */
        void saveValue(int type, String value);

        /**
         * 对输入框内的内容进行判断
         *
         * @param source 原始输入框中的内容
         * @param start  输入内容开始位置
         * @param end    输入内容结束位置
         */
        void filterInput(CharSequence source, int start, int end);

        /**
         * 对无效内容进行过滤
         *
         * @param value 原始输入的内容
         * @return 过滤后的内容
         */
        String formatText(String value);

        /**
         * 给文本框赋值
         *
         * @param value 原始输入的内容
         */
        void setText(String value);

        /**
         * 设置输入框过滤器
         *
         * @return 输入框过滤器
         */
        InputFilter[] getInputFilters();
    }

}
