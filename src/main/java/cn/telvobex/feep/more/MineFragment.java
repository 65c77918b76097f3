package cn.telvobex.feep.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.commonality.help.HelpCollaborationActivity;
import cn.telvobex.feep.commonality.help.HelpCorporateCultureActivity;
import cn.telvobex.feep.commonality.help.HelpKnowledgeManagementActivity;
import cn.telvobex.feep.commonality.help.HelpWorkCommunicationActivity;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.more.download.DownloadListActivity;
import cn.telvobex.feep.protocol.UserSessionStore;
import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;
import cn.telvobex.feep.userinfo.views.ModifyPasswordActivity;
import cn.telvobex.feep.userinfo.views.UserInfoActivity;

import com.renvetia.parksonline.R;

public class MineFragment extends Fragment {

    private static final Class<?>[] HELP_PAGES = {HelpWorkCommunicationActivity.class, HelpCollaborationActivity.class,
            HelpKnowledgeManagementActivity.class, HelpCorporateCultureActivity.class};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        view.findViewById(R.id.mine_header).setOnClickListener(v -> startActivity(new Intent(getActivity(), UserInfoActivity.class)));
        view.findViewById(R.id.mine_user_info).setOnClickListener(v -> startActivity(new Intent(getActivity(), UserInfoActivity.class)));
        view.findViewById(R.id.mine_modify_password).setOnClickListener(v -> openModifyPassword());
        view.findViewById(R.id.mine_downloads).setOnClickListener(v -> startActivity(new Intent(getActivity(), DownloadListActivity.class)));
        view.findViewById(R.id.mine_settings).setOnClickListener(v -> startActivity(new Intent(getActivity(), SettingActivity.class)));
        view.findViewById(R.id.mine_help).setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                .setTitle(R.string.mine_help)
                .setItems(R.array.mine_help_pages, (dialog, which) -> startActivity(new Intent(getActivity(), HELP_PAGES[which])))
                .show());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        if (view == null || CoreConfig.getUserSession() == null) {
            return;
        }
        String userId = CoreConfig.getUserSession().getUserId();
        String userName = CoreConfig.getUserSession().getUserName();
        ((TextView) view.findViewById(R.id.mine_name)).setText(userName);
        ((TextView) view.findViewById(R.id.mine_department)).setText(CoreConfig.getUserSession().getDepartment());
        ImageLoader.loadAvatar(getActivity(), (ImageView) view.findViewById(R.id.mine_avatar),
                CoreConfig.getUserSession().getServerAddress() + CoreConfig.getUserSession().getAvatarUrl(), userId, userName);
    }

    private void openModifyPassword() {
        UserInfoDetailItem item = new UserInfoDetailItem();
        item.itemType = 702;
        item.title = getString(R.string.mine_login_password);
        item.content = ((UserSessionStore) CoreConfig.getUserSession()).getPassword();
        startActivity(new Intent(getActivity(), ModifyPasswordActivity.class)
                .putExtra("USER_BEAN", JsonHelper.getInstance().toJson(item)));
    }
}
