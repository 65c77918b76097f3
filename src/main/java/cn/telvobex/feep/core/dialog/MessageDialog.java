/*
 * Builds a general-purpose AlertDialog from an inflated layout that holds a title, a message text
 * or a list, and up to three buttons, all configured through the nested Builder. The private
 * constructor reads the Builder's fields, toggles views, fills defaults such as the prompt title,
 * and attaches click listeners that dismiss the dialog before calling the caller's callback; the
 * AlertDialog itself is created last. List mode replaces the message with a ListView backed by
 * either a supplied adapter or one built from plain items. show() hides the owner activity's soft
 * keyboard before displaying.
 */
package cn.telvobex.feep.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feep.core.R;
import cn.telvobex.feep.core.common.util.DensityUtils;

public class MessageDialog {

    private final AlertDialog dialog;
    /**
     * Button bar, revealed the first time any button is configured.
     */
    private View bottomView;

    private MessageDialog(Builder builder) {
        View dialogView = builder.contentView;
        TextView titleTextView = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView contentTextView = (TextView) dialogView.findViewById(R.id.tvContent);

        /*按钮*/
        TextView positiveButton = (TextView) dialogView.findViewById(R.id.tvConfirm);
        TextView negativeButton = (TextView) dialogView.findViewById(R.id.tvCancel);
        TextView neutralButton = (TextView) dialogView.findViewById(R.id.tvDefault);
        bottomView = dialogView.findViewById(R.id.llBottomOperateView);

        // compact hides the title entirely. Otherwise an empty title is replaced by the
        // core_prompt_title string, which is also written back into the Builder, so a non-compact
        // dialog never shows a blank title.
        if (builder.compact) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(builder.title))
                builder.title = builder.context.getResources().getString(R.string.core_prompt_title);
            titleTextView.setText(builder.title);
        }

        // With no content, the message view is left as inflated.
        if (!TextUtils.isEmpty(builder.content)) {
            contentTextView.setText(builder.content);
        }
        ListView listView;
        // List mode starts when showList is forced or items is non-empty. For example, setItems
        // with three entries turns it on, while setListItems(true, ...) turns it on even with no
        // items, such as when setAdapter supplies the rows.
        if (builder.showList || (builder.items != null && builder.items.length > 0)) {
            contentTextView.setVisibility(View.GONE);
            listView = (ListView) dialogView.findViewById(R.id.listView);
            listView.setVisibility(View.VISIBLE);

            // A supplied adapter wins. Items feed a default ArrayAdapter only when no adapter was
            // given, and that adapter is stored back on the Builder.
            if (builder.adapter == null)
                builder.adapter = new ArrayAdapter<>(builder.context, R.layout.core_item_simple_list, builder.items);
            // The divider is replaced only when requested; otherwise the ListView keeps its
            // default divider.
            if (builder.showDivider)
                listView.setDivider(createDividerDrawable(builder.context));

            listView.setAdapter(builder.adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SuppressWarnings("ConstantConditions")
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selecting an item does not dismiss the dialog; the listener receives the
                    // dialog and decides whether to close it.
                    if (builder.itemListener != null)
                        builder.itemListener.onItemSelected(MessageDialog.this.dialog, view, position);
                }
            });
        }

        // Each button appears only when its text is non-empty. The String setters substitute a
        // default label for null, so calling them always shows the button.
        if (!TextUtils.isEmpty(builder.confirmText)) {
            showBottomView();
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(builder.confirmText);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("ConstantConditions")
                @Override
                public void onClick(View v) {
                    // Dismisses first and then calls the listener, which receives the already
                    // dismissed dialog. The dialog field is read at click time, after construction
                    // has assigned it.
                    MessageDialog.this.dialog.dismiss();
                    if (builder.confirmListener != null)
                        builder.confirmListener.onClick(MessageDialog.this.dialog);
                }
            });
        }

        if (!TextUtils.isEmpty(builder.cancelText)) {
            showBottomView();
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(builder.cancelText);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("ConstantConditions")
                @Override
                public void onClick(View v) {
                    MessageDialog.this.dialog.dismiss();
                    if (builder.cancelListener != null)
                        builder.cancelListener.onClick(MessageDialog.this.dialog);
                }
            });
        }

        // The neutral button can only be set from a string resource, through
        // setNeutralButtonResId.
        if (!TextUtils.isEmpty(builder.neutralText)) {
            showBottomView();
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(builder.neutralText);
            neutralButton.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("ConstantConditions")
                @Override
                public void onClick(View v) {
                    MessageDialog.this.dialog.dismiss();
                    if (builder.neutralListener != null)
                        builder.neutralListener.onClick(MessageDialog.this.dialog);
                }
            });
        }

        // Compact mode also pads the whole view by 10dp on each side, converted to pixels.
        if (builder.compact) {
            int padding = DensityUtils.dpToPx(10F);
            dialogView.setPadding(padding, padding, padding, padding);
        }

        dialog = new AlertDialog.Builder(builder.context)
                .setView(dialogView)
                .setCancelable(builder.cancelable)
                .create();
        // The cancelable flag controls both the back key and taps outside the dialog.
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        // Runs on every dismissal, including the one each button performs before calling its own
        // listener.
        dialog.setOnDismissListener(dialog -> {
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismiss(dialog);
            }
        });
    }

    /**
     * Skips showing when the dialog is already visible, and hides the keyboard first so it does
     * not stay open over the dialog.
     */
    public void show() {
        hideKeyboard();

        if (dialog != null && !dialog.isShowing())
            dialog.show();
    }

    private void hideKeyboard() {
        Context context = dialog.getContext();
        // Unwraps the ContextWrapper chain, since the dialog's context can wrap the activity. If
        // no Activity is reached, the keyboard is left alone.
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        if (context instanceof Activity) {
            Activity ownerActivity = (Activity) context;
            View focusedView = ownerActivity.getCurrentFocus();
            if (focusedView != null) {
                InputMethodManager imm = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    private void showBottomView() {
        if (bottomView.getVisibility() != View.VISIBLE) {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Produces a 1-by-4 pixel bitmap filled with opaque white, draws a point in the divider color
     * with a 1dp stroke, and wraps the result as a drawable for ListView.setDivider.
     */
    private Drawable createDividerDrawable(Context context) {
        Bitmap bitmap = Bitmap.createBitmap(1, 4, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFFFFF);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(1F));
        paint.setColor(0xFFC5C4C1); // 分割线的颜色
        canvas.drawPoint(1, 1, paint);

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }

    public interface OnItemSelectedListener {

        /**
         * position is the row's index in the adapter, and view is the clicked row.
         */
        void onItemSelected(AlertDialog dialog, View view, int position);
    }

    public interface OnButtonClickListener {
        void onClick(AlertDialog dialog);
    }

    public static final class Builder {
        private String title;
        /**
         * Set by setTitleHidden; true hides the title and adds the compact padding.
         */
        private boolean compact;
        private boolean showDivider;
        /**
         * Forces list mode even when items is empty; it is set only through setListItems.
         */
        private boolean showList = false;
        private String content;
        private String confirmText;
        private String cancelText;
        private String neutralText;
        private MessageDialog.OnButtonClickListener confirmListener;
        private MessageDialog.OnButtonClickListener cancelListener;
        private MessageDialog.OnButtonClickListener neutralListener;
        private MessageDialog.OnDismissListener dismissListener;

        private CharSequence[] items;
        /**
         * Takes precedence over items when both are given.
         */
        private BaseAdapter adapter;
        private MessageDialog.OnItemSelectedListener itemListener;

        private boolean cancelable = true;
        private Context context;

        private View contentView;

        public Builder(Context context) {
            this.context = context;
            // The layout is inflated here, once per Builder and without a parent; the built dialog
            // uses this view.
            contentView = LayoutInflater.from(context).inflate(R.layout.core_view_dialog, null);
        }

        /**
         * 设置标题
         *
         * @param titleResId 标题字符资源id
         * @return this
         */
        public MessageDialog.Builder setTitleResId(@StringRes int titleResId) {
            this.title = context.getResources().getString(titleResId);
            return this;
        }

        /**
         * 设置标题
         *
         * @param title 标题字符串
         * @return this
         */
        public MessageDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置标题是否可见
         *
         * @param titleHidden true传值直接赋给compact，意味着不显示，false相反
         * @return this
         */
        public MessageDialog.Builder setTitleHidden(boolean titleHidden) {
            // The same flag also adds 10dp of padding around the view, so hiding the title changes
            // the dialog's spacing.
            this.compact = titleHidden;
            return this;
        }

        /**
         * 设置是否显示分隔线
         *
         * @param visible true显示，false不显示
         * @return this
         */
        public MessageDialog.Builder setDividerVisible(boolean visible) {
            this.showDivider = visible;
            return this;
        }

        /**
         * 设置内容
         *
         * @param contentResId 内容字符资源id
         * @return this
         */
        public MessageDialog.Builder setContentResId(@StringRes int contentResId) {
            this.content = context.getResources().getString(contentResId);
            return this;
        }

        /**
         * 设置内容
         *
         * @param content 内容字符串
         * @return this
         */
        public MessageDialog.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 设置适配器
         *
         * @param adapter 设置列表数据适配器
         * @return this
         */
        public MessageDialog.Builder setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * 设置列表内容
         *
         * @param listItems 列表数据
         * @param listener  数据结点被点击的事件
         * @return this
         */
        public MessageDialog.Builder setItems(CharSequence[] listItems, MessageDialog.OnItemSelectedListener listener) {
            // Non-empty items switch the dialog to list mode. With a null or empty array, the
            // message is shown unless showList is set.
            this.items = listItems;
            this.itemListener = listener;
            return this;
        }

        /**
         * Unlike setItems, this can turn list mode on without any items, for example when the rows
         * come from setAdapter.
         */
        public MessageDialog.Builder setListItems(boolean showList, CharSequence[] listItems, MessageDialog.OnItemSelectedListener listener) {
            this.showList = showList;
            this.items = listItems;
            this.itemListener = listener;
            return this;
        }

        /***
         * 设置是否可取消
         */
        public MessageDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置确认按钮
         *
         * @param confirmResId     确认按钮字符资源id
         * @param confirmListener  确认按钮被点击的事件
         * @return this
         */
        public MessageDialog.Builder setConfirmButtonResId(@StringRes int confirmResId, MessageDialog.OnButtonClickListener confirmListener) {
            // Reads the resource immediately, so an unknown id fails here. There is no null
            // fallback, unlike setConfirmButton.
            this.confirmText = context.getResources().getString(confirmResId);
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * 设置确认按钮
         *
         * @param confirmText     确认按钮字符串
         * @param confirmListener 确认按钮被点击的事件
         * @return this
         */
        public MessageDialog.Builder setConfirmButton(String confirmText, MessageDialog.OnButtonClickListener confirmListener) {
            // Null text falls back to core_btn_positive, so the button still appears.
            this.confirmText = (confirmText != null) ?
                    confirmText : context.getResources().getString(R.string.core_btn_positive);
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param cancelResId      取消按钮字符资源id
         * @param cancelListener   取消按钮被点击的事件
         * @return this
         */
        public MessageDialog.Builder setCancelButtonResId(@StringRes int cancelResId, MessageDialog.OnButtonClickListener cancelListener) {
            this.cancelText = context.getResources().getString(cancelResId);
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param cancelText       取消按钮字符串
         * @param cancelListener   取消按钮被点击的事件
         * @return this
         */
        public MessageDialog.Builder setCancelButton(String cancelText, MessageDialog.OnButtonClickListener cancelListener) {
            // Null text falls back to core_btn_negative.
            this.cancelText = (cancelText != null) ?
                    cancelText : context.getResources().getString(R.string.core_btn_negative);
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * 设置默认按钮
         *
         * @param neutralResId      默认按钮字符资源id
         * @param neutralListener   默认按钮被点击的事件
         * @return this
         */
        public MessageDialog.Builder setNeutralButtonResId(@StringRes int neutralResId, MessageDialog.OnButtonClickListener neutralListener) {
            this.neutralText = context.getResources().getString(neutralResId);
            this.neutralListener = neutralListener;
            return this;
        }

        /**
         * 设置对话框关闭监听
         *
         * @param onDismissListener    对话框关闭后的事件
         * @return this
         */
        public MessageDialog.Builder setOnDismissListener(MessageDialog.OnDismissListener onDismissListener) {
            // Receives the DialogInterface on every dismissal, whether it comes from a button, the
            // back key or an outside tap.
            this.dismissListener = onDismissListener;
            return this;
        }

        /**
         * 创建dialog
         *
         * @return MessageDialog
         */
        public MessageDialog build() {
            // The constructor may write defaults, such as the title and the list adapter, back
            // into this Builder.
            return new MessageDialog(this);
        }
    }
}
