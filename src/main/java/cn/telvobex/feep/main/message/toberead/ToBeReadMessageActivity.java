package cn.telvobex.feep.main.message.toberead;

import android.os.Bundle;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.main.message.other.SystemMessageActivity;

import com.renvetia.parksonline.R;

/**
 * The items waiting to be read, as a plain list.
 */
public class ToBeReadMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.message_to_be_read_title);
    }

    @Override
    public void bindData() {
        SystemMessageActivity.showList(this, FEEnum.ListRequestType.ListRequestTypeToDoRead);
    }
}
