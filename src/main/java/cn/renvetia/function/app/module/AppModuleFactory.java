/*
 * Builds the tile lists shown for each function group of the app and turns a tapped tile into the
 * Intent that opens its screen. createModules picks a group by version code. It fills AppModule
 * entries with a name, a drawable and either a menu id (extension menus) or a hard code of the
 * form prefix_index. createIntent later switches on that hard code to choose an activity and adds
 * the tile name as the screen title, while createRegisteredIntent resolves the activity class from
 * a registered menu id instead. The hard codes written by createModules and the cases in
 * createIntent must stay in step, or createIntent returns null for that tile.
 */
package cn.renvetia.function.app.module;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.auth.views.CaptureActivity;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.main.ExtendModuleMenuManager;
import cn.telvobex.feep.main.adapter.ExtendModuleMenuInfo;
import cn.telvobex.feep.utils.ModuleRegister;
import cn.renvetia.function.app.AppDynamicFragment;
import cn.renvetia.function.asset.AssetBaseWrapActivity;
import cn.renvetia.function.asset.AssetBuyAnalyseActivity;
import cn.renvetia.function.asset.AssetDistributeActivity;
import cn.renvetia.function.asset.AssetInfoMainActivity;
import cn.renvetia.function.asset.AssetRepairActivity;
import cn.renvetia.function.asset.AssetTypeActivity;
import cn.renvetia.function.business.BusinessAnalysisActivity;
import cn.renvetia.function.business.BusinessBaseWrapActivity;
import cn.renvetia.function.business.BusinessFunnelActivity;
import cn.renvetia.function.business.BusinessMemorandumMainActivity;
import cn.renvetia.function.business.BusinessPlanActivity;
import cn.renvetia.function.business.BusinessProjectApplyActivity;
import cn.renvetia.function.business.BusinessProjectCenterActivity;
import cn.renvetia.function.business.BusinessTrackCenterActivity;
import cn.renvetia.function.hatch.HatchBaseWrapActivity;
import cn.renvetia.function.hatch.HatchGrowthActivity;
import cn.renvetia.function.hatch.HatchProjectCenterActivity;
import cn.renvetia.function.hatch.HatchProjectDistributeActivity;
import cn.renvetia.function.hatch.HatchSettledActivity;
import cn.renvetia.function.industry.IndustryBaseWrapActivity;
import cn.renvetia.function.industry.IndustryDistributeActivity;
import cn.renvetia.function.industry.OutputActivity;
import cn.renvetia.function.industry.RecordMainActivity;
import cn.renvetia.function.industry.TypeCountsActivity;
import cn.renvetia.function.property.PropertyBaseTabActivity;
import cn.renvetia.function.property.PropertyBaseWrapActivity;
import cn.renvetia.function.property.ReceivableActivity;
import cn.renvetia.function.property.RecordOnlineActivity;
import cn.renvetia.function.property.RentCenterActivity;
import cn.renvetia.function.property.RepairBoardListActivity;
import cn.renvetia.function.servicecenter.BaseWrapActivity;
import cn.renvetia.function.servicecenter.DealCenterActivity;
import cn.renvetia.function.servicecenter.NewsCenterActivity;
import cn.renvetia.function.servicecenter.ServiceAnalyseActivity;
import cn.renvetia.function.servicecenter.ServiceDistributeActivity;
import cn.renvetia.function.servicecenter.ServiceQualityActivity;
import cn.renvetia.function.servicecenter.TutorCenterActivity;
import cn.renvetia.function.webview.YqWebViewActivity;
import cn.renvetia.function.yqwy.YqReceivableActivity;
import cn.renvetia.function.yqwy.YqwyBaseTabActivity;
import cn.renvetia.function.yqwy.YqwyBaseWrapActivity;
import cn.renvetia.function.yqwy.YqwyRecordOnlineActivity;
import cn.renvetia.model.entity.vo.AppModule;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static factory methods and no fields, so every call builds fresh AppModule and Intent
 * objects.
 */
public class AppModuleFactory {

    /**
     * Returns an empty list unless boutiqueCode is exactly "0", which also covers a null
     * boutiqueCode, because the literal is the receiver of equals. Past that check versionCode
     * must be non-null, since switching on a null String throws NullPointerException.
     */
    public static List<AppModule> createModules(Context context, String boutiqueCode, String versionCode) {
        List<AppModule> modules = new ArrayList<>();
        if (!"0".equals(boutiqueCode)) return modules;

        switch (versionCode) {
            case "0_001":
                // The extension menus come from the shared ExtendModuleMenuManager singleton and
                // are taken in the order getValidMenus returns them.
                List<ExtendModuleMenuInfo> menusInfoList = ExtendModuleMenuManager.getInstance().getValidMenus();
                // With 11 valid menus size becomes 8 and the last three are dropped; with 3 it is
                // 3, and an empty menu list yields no tiles.
                int size = Math.min(8, menusInfoList.size()); // 限制最多显示8个
                for (int i = 0; i < size; i++) {
                    ExtendModuleMenuInfo menu = menusInfoList.get(i);
                    // These entries copy the menu id, name and resource from the menu info but set
                    // no hard code and do not call setYq, unlike every fixed group below; a menu
                    // id is what createRegisteredIntent takes to find a class.
                    AppModule module = new AppModule();
                    module.setName(menu.getName());
                    module.setMenuId(menu.getMenuId());
                    module.setResource(menu.getResource());
                    modules.add(module);
                }
                break;
            case "0_002":
                // 招商
                String[] bus = {"项目中心", "跟踪全景", "项目请示", "备忘录", "项目漏斗", "亲密度分析", "项目分析", "移动招商"};
                // Names and drawables are paired by index, so both arrays need the same length and
                // order; inserting or reordering an entry shifts every later hard code and
                // therefore which createIntent case opens for it.
                int[] bus_img = {R.drawable.yq_bus_main_center,
                        R.drawable.yq_bus_main_gzqj,
                        R.drawable.yq_bus_main_xmqs,
                        R.drawable.yq_bus_main_memo,
                        R.drawable.yq_bus_main_xmld,
                        R.drawable.yq_bus_main_qmdfx,
                        R.drawable.yq_bus_main_xmfx,
                        R.drawable.yq_bus_main_ydzs};
                // The hard code is the group prefix plus the loop index: the fourth tile, index 3,
                // gets "2_3", which createIntent maps to BusinessMemorandumMainActivity.
                for (int i = 0; i < bus.length; i++) {
                    AppModule module = new AppModule();
                    // Every tile generated in the fixed groups gets the yq flag set to true.
                    module.setYq(true);
                    module.setName(bus[i]);
                    module.setHardCode("2_" + i);
                    module.setResource(bus_img[i]);
                    modules.add(module);
                }
                // Reads the stored park name with an empty-string default, so a missing preference
                // simply skips the replacement below.
                String value = PreferenceHelper.get("yq_project_name", "");
                // Only when the stored name is non-empty and equals the fixed literal is the list
                // reshaped; otherwise all eight tiles are kept.
                if (StringUtils.isNotEmpty(value) && StringUtils.isSame("示例园区", value)) {
                    // Removal by index shifts later entries, so the second call acts on the
                    // shortened list: removing index 2 drops "2_2", leaving 2_0, 2_1, 2_3, 2_4,
                    // 2_5, 2_6 and 2_7, and removing index 4 then drops "2_5", not "2_4". Swapping
                    // the two calls would drop 2_4 and 2_2 instead.
                    modules.remove(2);
                    modules.remove(4);
                    AppModule module = new AppModule();
                    module.setYq(true);
                    module.setName("招商计划");
                    module.setHardCode("2_yq_1");
                    module.setResource(R.drawable.yq_bus_main_xmqs);
                    // Inserting at index 2 puts the "2_yq_1" plan tile where the request tile was,
                    // reusing its drawable, so the final list is 2_0, 2_1, 2_yq_1, 2_3, 2_4, 2_6,
                    // 2_7, seven tiles in all.
                    modules.add(2, module);
                }
                break;
            case "0_003":
                // 产业
                String[] ind = {"企业档案", "行业分布", "园区产值", "园区税收", "产业排名", "规上规下", "企业园龄", "纳税排名"};
                int[] ind_img = {R.drawable.yq_indu_main_record,
                        R.drawable.yq_indu_main_industry,
                        R.drawable.yq_indu_main_output,
                        R.drawable.yq_indu_main_tax,
                        R.drawable.yq_indu_main_output_raning,
                        R.drawable.yq_indu_main_rule,
                        R.drawable.yq_indu_main_age,
                        R.drawable.yq_indu_main_tax_raning};
                // Same pattern with prefix "3_": tiles 3_0 to 3_7, each routed by createIntent to
                // an industry screen.
                for (int i = 0; i < ind.length; i++) {
                    AppModule module = new AppModule();
                    module.setYq(true);
                    module.setName(ind[i]);
                    module.setHardCode("3_" + i);
                    module.setResource(ind_img[i]);
                    modules.add(module);
                }
                break;
            case "0_004":
                // 物业
                String[] pro = {"物业报修", "租控图", "物业应收", "能源消耗", "报修看板", "合同管理", "退租情况", "移动抄表"};
                int[] pro_img = {R.drawable.yq_pro_main_repair,
                        R.drawable.yq_pro_main_rent,
                        R.drawable.yq_pro_main_receiver,
                        R.drawable.yq_pro_main_source,
                        R.drawable.yq_pro_main_kanban,
                        R.drawable.yq_pro_main_contact,
                        R.drawable.yq_pro_main_tuizu,
                        R.drawable.yq_pro_main_chaobiao};
                // Prefix "4_" gives the property tiles 4_0 to 4_7; as in every fixed group, the
                // prefix repeats the digit after "0_" in versionCode.
                for (int i = 0; i < pro.length; i++) {
                    AppModule module = new AppModule();
                    module.setYq(true);
                    module.setName(pro[i]);
                    module.setHardCode("4_" + i);
                    module.setResource(pro_img[i]);
                    modules.add(module);
                }
                break;
            case "0_007":
                // 服务
                String[] ser = {"服务大厅", "新闻动态", "在线咨询", "活动管理", "创业导师", "服务分析", "服务质量", "服务分布"};
                int[] ser_img = {R.drawable.yq_service_main_center,
                        R.drawable.yq_service_main_news,
                        R.drawable.yq_service_main_ask,
                        R.drawable.yq_service_main_activity,
                        R.drawable.yq_service_main_teacher,
                        R.drawable.yq_service_main_analyse,
                        R.drawable.yq_service_main_quality,
                        R.drawable.yq_service_main_range};
                // Prefix "7_" follows from versionCode "0_007", so the codes jump from 4_ to 7_
                // and yield 7_0 to 7_7.
                for (int i = 0; i < ser.length; i++) {
                    AppModule module = new AppModule();
                    module.setYq(true);
                    module.setName(ser[i]);
                    module.setHardCode("7_" + i);
                    module.setResource(ser_img[i]);
                    modules.add(module);
                }
                break;
            case "0_008":
                // 孵化
                String[] hat = {"项目中心", "入驻情况", "项目分析", "孵化情况", "成长分析", "阶段分析"};
                int[] hat_img = {R.drawable.yq_hatch_main_project_center,
                        R.drawable.yq_hatch_main_entering,
                        R.drawable.yq_hatch_main_project_distribute,
                        R.drawable.yq_hatch_main_hatch,
                        R.drawable.yq_hatch_main_growth,
                        R.drawable.yq_hatch_main_stage};
                // Only six hatch tiles exist, so codes run 8_0 to 8_5 and createIntent has no 8_6
                // or 8_7 case.
                for (int i = 0; i < hat.length; i++) {
                    AppModule module = new AppModule();
                    module.setYq(true);
                    module.setName(hat[i]);
                    module.setHardCode("8_" + i);
                    module.setResource(hat_img[i]);
                    modules.add(module);
                }
                break;
            case "0_009":
                //资产
                String[] asset = {"资产信息", "检定预警", "扫一扫", "资产维护", "资产检定", "资产类型", "购置情况", "资产分布"};
                int[] asset_img = {R.drawable.yq_asset_main_info,
                        R.drawable.yq_asset_main_warning,
                        R.drawable.yq_asset_main_scan,
                        R.drawable.yq_asset_main_repair,
                        R.drawable.yq_asset_main_check,
                        R.drawable.yq_asset_main_type,
                        R.drawable.yq_asset_main_buy,
                        R.drawable.yq_asset_main_distribute};
                // This loop is bounded by the drawable array rather than the name array, so the
                // two must have equal length here too; with both at eight, tiles 9_0 to 9_7 are
                // made.
                for (int i = 0; i < asset_img.length; i++) {
                    AppModule module = new AppModule();
                    module.setYq(true);
                    module.setName(asset[i]);
                    module.setHardCode("9_" + i);
                    module.setResource(asset_img[i]);
                    modules.add(module);
                }
                break;
            // Any version code not listed leaves the list empty; no tile group here produces the
            // 011_ codes createIntent handles.
            default:
                break;
        }

        return modules;
    }

    /**
     * Each screen is reachable by the short code createModules writes and by a three-digit alias
     * such as "002_001" for "2_0"; the 011_ codes exist only in long form and "2_yq_1" only in
     * short form. A null hard code throws NullPointerException from the String switch.
     */
    public static Intent createIntent(Context context, AppModule appModule) {
        Intent target = null;
        switch (appModule.getHardCode()) {
            case "2_0":
            case "002_001":
                // 招商
                target = BusinessProjectCenterActivity.createIntent(context, "1");
                break;
            case "2_1":
            case "002_002":
                // 跟踪全景
                target = BusinessTrackCenterActivity.createIntent(context);
                break;
            case "2_2":
            case "002_003":
                // 项目请示
                target = BusinessProjectApplyActivity.createIntent(context);
                break;
            case "2_3":
            case "002_004":
                // 备忘录
                target = BusinessMemorandumMainActivity.createIntent(context);
                break;
            case "2_4":
            case "002_005":
                // 项目漏斗
                target = BusinessFunnelActivity.newIntent(context);
                break;
            case "2_5":
            case "002_006":
                // 亲密度分析
                target = BusinessBaseWrapActivity.newIntent(context, "intimacy");
                break;
            case "2_6":
            case "002_007":
                // 项目分析
                target = BusinessAnalysisActivity.createIntent(context);
                break;
            case "2_7":
            case "002_008":
                // 移动招商
                target = YqWebViewActivity.newIntent(context, NetworkManager.getInstance().getServerAddress() + "/zhyq/mobile/investment_index.jsp", "移动招商");
                break;
            // Reachable only from the replacement tile createModules inserts when the stored park
            // name matches.
            case "2_yq_1":
                // 招商计划
                target = BusinessPlanActivity.createIntent(context);
                break;
            case "3_0":
            case "003_001":
                // 企业档案
                target = RecordMainActivity.createIntent(context);
                break;
            case "3_1":
            case "003_002":
                // 行业分布
                target = IndustryDistributeActivity.createIntent(context);
                break;
            case "3_2":
            case "003_003":
                // 园区产值
                target = OutputActivity.createIntent(context);
                break;
            case "3_3":
            case "003_004":
                // 园区税收
                target = IndustryBaseWrapActivity.createIntent(context, "tax_revenue");
                break;
            case "3_4":
            case "003_005":
                // 产业排名
                target = IndustryBaseWrapActivity.createIntent(context, "output");
                break;
            case "3_5":
            case "003_006":
                // 规上规下
                target = TypeCountsActivity.newIntent(context);
                break;
            case "3_6":
            case "003_007":
                // 企业园龄
                target = IndustryBaseWrapActivity.createIntent(context, "age");
                break;
            case "3_7":
            case "003_008":
                // 纳税排名
                target = IndustryBaseWrapActivity.createIntent(context, "tax");
                break;
            case "4_0":
            case "004_001":
                // 物业报修
                target = RepairBoardListActivity.createIntent(context, "no");
                break;
            case "4_1":
            case "004_002":
                // 租控图
                target = RentCenterActivity.createIntent(context);
                break;
            case "4_2":
            case "004_003":
                // 物业应收
                target = ReceivableActivity.createIntent(context);
                break;
            case "4_3":
            case "004_004":
                // 能源消耗
                target = PropertyBaseWrapActivity.newIntent(context, "source");
                break;
            case "4_4":
            case "004_005":
                // 报修看板
                target = RepairBoardListActivity.createIntent(context, "yes");
                break;
            case "4_5":
            case "004_006":
                // 合同管理
                target = PropertyBaseTabActivity.newIntent(context, "contact_manager");
                break;
            case "4_6":
            case "004_007":
                // 退租情况
                target = PropertyBaseTabActivity.newIntent(context, "unrent");
                break;
            case "4_7":
            case "004_008":
                // 移动抄表
                target = RecordOnlineActivity.createIntent(context);
                break;
            case "7_0":
            case "007_001":
                // 服务大厅
                target = DealCenterActivity.createIntent(context);
                break;
            case "7_1":
            case "007_002":
                // 新闻动态
                target = NewsCenterActivity.createIntent(context);
                break;
            case "7_2":
            case "007_003":
                // 在线咨询
                target = BaseWrapActivity.createIntent(context, "askonline");
                break;
            case "7_3":
            case "007_004":
                // 活动管理
                target = BaseWrapActivity.createIntent(context, "activity");
                break;
            case "7_4":
            case "007_005":
                // 创业导师
                target = TutorCenterActivity.newIntent(context);
                break;
            case "7_5":
            case "007_006":
                // 服务分析
                target = ServiceAnalyseActivity.newIntent(context);
                break;
            case "7_6":
            case "007_007":
                // 服务质量
                target = ServiceQualityActivity.newIntent(context);
                break;
            case "7_7":
            case "007_008":
                // 服务分布
                target = ServiceDistributeActivity.newIntent(context);
                break;
            case "8_0":
            case "008_001":
                // 项目中心
                target = HatchProjectCenterActivity.newIntent(context);
                break;
            case "8_1":
            case "008_002":
                // 入驻情况
                target = HatchSettledActivity.createIntent(context);
                break;
            case "8_2":
            case "008_003":
                //项目分析
                target = HatchProjectDistributeActivity.newIntent(context);
                break;
            case "8_3":
            case "008_004":
                // 孵化情况
                target = HatchBaseWrapActivity.createIntent(context, "case", "");
                break;
            case "8_4":
            case "008_005":
                // 成长分析
                target = HatchGrowthActivity.newIntent(context);
                break;
            case "8_5":
            case "008_006":
                // 阶段分析
                target = HatchBaseWrapActivity.createIntent(context, "phase", "");
                break;
            case "9_0":
            case "009_001":
                //资产信息
                target = AssetInfoMainActivity.createIntent(context);
                break;
            case "9_1":
            case "009_002":
                //检定预警
                target = AssetBaseWrapActivity.createIntent(context, "warning", "");
                break;
            case "9_2":
            case "009_003":
                //扫一扫
                target = new Intent(context, CaptureActivity.class);
                target.putExtra(AppDynamicFragment.START_FOR_BACK_KEY, true);
                target.putExtra(AppDynamicFragment.REQUEST_EXT_KEY, 100);
                break;
            case "9_3":
            case "009_004":
                //资产维护
                target = AssetRepairActivity.createIntent(context);
                break;
            case "9_4":
            case "009_005":
                //资产检定
                target = AssetBaseWrapActivity.createIntent(context, "check", "");
                break;
            case "9_5":
            case "009_006":
                //资产类型
                target = AssetTypeActivity.createIntent(context);
                break;
            case "9_6":
            case "009_007":
                //购置情况
                target = AssetBuyAnalyseActivity.createIntent(context);
                break;
            case "9_7":
            case "009_008":
                //资产分布
                target = AssetDistributeActivity.createIntent(context);
                break;
            // The 011_ codes open the separate yqwy screens rather than the property screens used
            // by the 4_ group.
            case "011_003":
                //园区收款情况
                target = YqReceivableActivity.newIntent(context);
                break;
            case "011_004":
                //园区能耗情况
                target = YqwyBaseWrapActivity.newIntent(context, "source");
                break;
            case "011_005":
                // Same tab activity as 011_006, differing only in the contact_warn key.
                target = YqwyBaseTabActivity.newIntent(context, "contact_warn");
                break;
            case "011_006":
                //园区合同管理
                target = YqwyBaseTabActivity.newIntent(context, "contact_manager");
                break;
            case "011_008":
                //园区抄表情况
                target = YqwyRecordOnlineActivity.createIntent(context);
                break;
            default:
                break;
        }

        // The tile name is attached as app_title only after a case matched, so the null returned
        // for an unknown code is never dereferenced here; callers of createIntent must handle that
        // null.
        if (target != null) {
            target.putExtra("app_title", appModule.getName());
        }

        return target;
    }

    /**
     * Asks the ModuleRegister singleton for the class registered under menuId and wraps it in an
     * explicit Intent; unlike createIntent it adds no app_title extra.
     */
    public static Intent createRegisteredIntent(Context context, int menuId) {
        Class<?> moduleClass = ModuleRegister.getInstance().getModuleClass(menuId);
        return new Intent(context, moduleClass);
    }
}
