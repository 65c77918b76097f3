package android.databinding;

import android.view.View;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetDetailCycleItemBinding;
import com.renvetia.parksonline.databinding.AssetDetailDynamicItemBinding;
import com.renvetia.parksonline.databinding.AssetDetailHeadItemBinding;
import com.renvetia.parksonline.databinding.AssetDetailMessageItemBinding;
import com.renvetia.parksonline.databinding.AssetDistributeActivityBinding;
import com.renvetia.parksonline.databinding.AssetDistributeItemBinding;
import com.renvetia.parksonline.databinding.AssetInfoListItemBinding;
import com.renvetia.parksonline.databinding.AssetInfoTypeItemBinding;
import com.renvetia.parksonline.databinding.AssetMainActivityBinding;
import com.renvetia.parksonline.databinding.AssetRepairActivityBinding;
import com.renvetia.parksonline.databinding.AssetRepairItemBinding;
import com.renvetia.parksonline.databinding.AssetTypeActivityBinding;
import com.renvetia.parksonline.databinding.AssetTypeListItemBinding;
import com.renvetia.parksonline.databinding.AssetWarningHomeListItemBinding;
import com.renvetia.parksonline.databinding.AssetWarningListItemBinding;
import com.renvetia.parksonline.databinding.BaseListFragmentActivityBinding;
import com.renvetia.parksonline.databinding.BaseRecyclerViewActivityBinding;
import com.renvetia.parksonline.databinding.BaseRecyclerViewFragmentBinding;
import com.renvetia.parksonline.databinding.BaseTabActivityBinding;
import com.renvetia.parksonline.databinding.BaseTabFragmentBinding;
import com.renvetia.parksonline.databinding.BaseTwoFragmentActivityBinding;
import com.renvetia.parksonline.databinding.BusAnalysisItemBinding;
import com.renvetia.parksonline.databinding.BusinessBaseInfoBinding;
import com.renvetia.parksonline.databinding.BusinessCompetitorItemBinding;
import com.renvetia.parksonline.databinding.BusinessCompetitorManagerBinding;
import com.renvetia.parksonline.databinding.BusinessContactAddBinding;
import com.renvetia.parksonline.databinding.BusinessContactItemBinding;
import com.renvetia.parksonline.databinding.FileCenterActivityBinding;
import com.renvetia.parksonline.databinding.FileListItemBinding;
import com.renvetia.parksonline.databinding.FileTypeItemBinding;
import com.renvetia.parksonline.databinding.FunnelActivityBinding;
import com.renvetia.parksonline.databinding.FunnelItemBinding;
import com.renvetia.parksonline.databinding.HomePeopleItemBinding;
import com.renvetia.parksonline.databinding.IntimacyListItemBinding;
import com.renvetia.parksonline.databinding.EnterpriseMainBindingImpl;
import com.renvetia.parksonline.databinding.EnterpriseMainCompactBindingImpl;
import com.renvetia.parksonline.databinding.BusinessProjectItemBinding;
import com.renvetia.parksonline.databinding.MemorandumBinding;
import com.renvetia.parksonline.databinding.MemorandumDetailBinding;
import com.renvetia.parksonline.databinding.MemorandumListItemBinding;
import com.renvetia.parksonline.databinding.MemorandumMainActivityBinding;
import com.renvetia.parksonline.databinding.MyFollowListItemBinding;
import com.renvetia.parksonline.databinding.PlanActivityBinding;
import com.renvetia.parksonline.databinding.PlanRegisterFragmentBinding;
import com.renvetia.parksonline.databinding.PlanZulinFragmentBinding;
import com.renvetia.parksonline.databinding.ProjectAnalisisActivityBinding;
import com.renvetia.parksonline.databinding.ProjectApplyActivityBinding;
import com.renvetia.parksonline.databinding.ProjectLinkListItemBinding;
import com.renvetia.parksonline.databinding.MyFollowActivityBinding;
import com.renvetia.parksonline.databinding.MyFollowFragmentBinding;
import com.renvetia.parksonline.databinding.ApplyInfoListItemBinding;
import com.renvetia.parksonline.databinding.ApplyListItemBinding;
import com.renvetia.parksonline.databinding.RiskAddActivityBinding;
import com.renvetia.parksonline.databinding.RiskDetailBinding;
import com.renvetia.parksonline.databinding.RiskListItemBinding;
import com.renvetia.parksonline.databinding.YqBusSingleMemorandumListItemBinding;
import com.renvetia.parksonline.databinding.TrackCenterBinding;
import com.renvetia.parksonline.databinding.TrackDetailBinding;
import com.renvetia.parksonline.databinding.TrackDetailListItemBinding;
import com.renvetia.parksonline.databinding.TrackFileItemBinding;
import com.renvetia.parksonline.databinding.TrackInfoHomeListItemBinding;
import com.renvetia.parksonline.databinding.TrackInfoListItemBinding;
import com.renvetia.parksonline.databinding.TrackPublishActivityBinding;
import com.renvetia.parksonline.databinding.TrackRightHeadBinding;
import com.renvetia.parksonline.databinding.TrackRightHeadCellBinding;
import com.renvetia.parksonline.databinding.TrackVoiceItemBinding;
import com.renvetia.parksonline.databinding.TrackDetailCommentItemBinding;
import com.renvetia.parksonline.databinding.TrackDetailCountItemBinding;
import com.renvetia.parksonline.databinding.TrackDetailFileItemBinding;
import com.renvetia.parksonline.databinding.TrackDetailHeadBinding;
import com.renvetia.parksonline.databinding.TrackDetailReplyItemBinding;
import com.renvetia.parksonline.databinding.TypeSelectItemBinding;
import com.renvetia.parksonline.databinding.UserListActivityBinding;
import com.renvetia.parksonline.databinding.UserListItemBinding;
import com.renvetia.parksonline.databinding.HorizontalHistogramItemBinding;
import com.renvetia.parksonline.databinding.VerticalHistogramItemBinding;
import com.renvetia.parksonline.databinding.CockpitMainActivityBinding;
import com.renvetia.parksonline.databinding.TakeFileItemBinding;
import com.renvetia.parksonline.databinding.MultipleDateChooseFragmentBinding;
import com.renvetia.parksonline.databinding.DogDevListItemBinding;
import com.renvetia.parksonline.databinding.DogDoorHeadItemBinding;
import com.renvetia.parksonline.databinding.DogDoorListItemBinding;
import com.renvetia.parksonline.databinding.DogDoorListBinding;
import com.renvetia.parksonline.databinding.DogDoorListFragmentBinding;
import com.renvetia.parksonline.databinding.DogMainActivityBinding;
import com.renvetia.parksonline.databinding.DogOpenRecordItemBinding;
import com.renvetia.parksonline.databinding.DogSettingActivityBinding;
import com.renvetia.parksonline.databinding.FdAddressBookFragmentBinding;
import com.renvetia.parksonline.databinding.FdCompanyListItemBinding;
import com.renvetia.parksonline.databinding.FdDeptListItemBinding;
import com.renvetia.parksonline.databinding.FdPopupRecycleBinding;
import com.renvetia.parksonline.databinding.StaffListItemBinding;
import com.renvetia.parksonline.databinding.AppActivityBinding;
import com.renvetia.parksonline.databinding.YqFileListItemBinding;
import com.renvetia.parksonline.databinding.MultipleChoiceDataItemBinding;
import com.renvetia.parksonline.databinding.MultipleChoiceDialogBinding;
import com.renvetia.parksonline.databinding.BusBaseInfoActivityBinding;
import com.renvetia.parksonline.databinding.BusBaseInfoListItemBinding;
import com.renvetia.parksonline.databinding.ContractChangeItemBinding;
import com.renvetia.parksonline.databinding.FollowUpItemBinding;
import com.renvetia.parksonline.databinding.HomeListItemBinding;
import com.renvetia.parksonline.databinding.IntentionItemBinding;
import com.renvetia.parksonline.databinding.BusMainActivityBinding;
import com.renvetia.parksonline.databinding.SignItemBinding;
import com.renvetia.parksonline.databinding.HatchBaseInfoItemBinding;
import com.renvetia.parksonline.databinding.HatchBillActivityBinding;
import com.renvetia.parksonline.databinding.HatchCaseHeadItemBinding;
import com.renvetia.parksonline.databinding.HatchCaseListItemBinding;
import com.renvetia.parksonline.databinding.HatchCheckListItemBinding;
import com.renvetia.parksonline.databinding.HatchContactListItemBinding;
import com.renvetia.parksonline.databinding.HatchCostListItemBinding;
import com.renvetia.parksonline.databinding.ServiceMainBinding;
import com.renvetia.parksonline.databinding.YqHatchDetailActivityBindingW1080dpH1800dpMdpiImpl;
import com.renvetia.parksonline.databinding.HatchHeadBinding;
import com.renvetia.parksonline.databinding.YqHatchDetailHeadItemBindingW1080dpH1800dpMdpiImpl;
import com.renvetia.parksonline.databinding.HatchFileCenterActivityBinding;
import com.renvetia.parksonline.databinding.HatchFileTypeItemBinding;
import com.renvetia.parksonline.databinding.HatchGrowthActivityBinding;
import com.renvetia.parksonline.databinding.HatchGrowthChartItemBinding;
import com.renvetia.parksonline.databinding.HatchGrowthListItemBinding;
import com.renvetia.parksonline.databinding.HatchMainBindingImpl;
import com.renvetia.parksonline.databinding.HatchMainWithoutScrollBindingImpl;
import com.renvetia.parksonline.databinding.HatchPhaseListItemBinding;
import com.renvetia.parksonline.databinding.HatchProjectDistributeActivityBinding;
import com.renvetia.parksonline.databinding.HatchProjectDistributeListItemBinding;
import com.renvetia.parksonline.databinding.HatchProjectDynamicListItem1Binding;
import com.renvetia.parksonline.databinding.HatchProjectDynamicListItem2Binding;
import com.renvetia.parksonline.databinding.HatchProjectDynamicListItem3Binding;
import com.renvetia.parksonline.databinding.HatchProjectListItemBinding;
import com.renvetia.parksonline.databinding.HatchSettledActivityBinding;
import com.renvetia.parksonline.databinding.HatchSettledHeadItemBinding;
import com.renvetia.parksonline.databinding.HatchSettledListItemBinding;
import com.renvetia.parksonline.databinding.HatchWithHeadActivityBinding;
import com.renvetia.parksonline.databinding.IndustryAgeListFirstItemBinding;
import com.renvetia.parksonline.databinding.IndustryAgeListItemBinding;
import com.renvetia.parksonline.databinding.IndustryAptitudesActivityBinding;
import com.renvetia.parksonline.databinding.IndustryAwardsListItemBinding;
import com.renvetia.parksonline.databinding.IndustryBaseHeadItemBinding;
import com.renvetia.parksonline.databinding.BaseListItemBinding;
import com.renvetia.parksonline.databinding.BillMainActivityBinding;
import com.renvetia.parksonline.databinding.ContactListItemBinding;
import com.renvetia.parksonline.databinding.ContractItemBinding;
import com.renvetia.parksonline.databinding.CopyrightListItemBinding;
import com.renvetia.parksonline.databinding.DistributeActivityBinding;
import com.renvetia.parksonline.databinding.EducationActivityBinding;
import com.renvetia.parksonline.databinding.IndustryEducationItemBinding;
import com.renvetia.parksonline.databinding.EnterpriseBaseBinding;
import com.renvetia.parksonline.databinding.EnterpriseListItemBinding;
import com.renvetia.parksonline.databinding.EnterpriseDetailBindingImpl;
import com.renvetia.parksonline.databinding.IndustryEnterpriseBaseBindingImpl;
import com.renvetia.parksonline.databinding.IndustryFileTypeItemBinding;
import com.renvetia.parksonline.databinding.IndustryHomeBindingImpl;
import com.renvetia.parksonline.databinding.YqIndustryMainActivityBindingW1080dpH1800dpMdpiImpl;
import com.renvetia.parksonline.databinding.IndustryOutputActivityBinding;
import com.renvetia.parksonline.databinding.IndustryOutputItemBinding;
import com.renvetia.parksonline.databinding.IndustryOutputListFirstItemBinding;
import com.renvetia.parksonline.databinding.IndustryOutputListItemBinding;
import com.renvetia.parksonline.databinding.IndustryPatentListItemBinding;
import com.renvetia.parksonline.databinding.IndustryPayItemBinding;
import com.renvetia.parksonline.databinding.IndustryProjectItemBinding;
import com.renvetia.parksonline.databinding.IndustryRecordItemBinding;
import com.renvetia.parksonline.databinding.IndustryRecordMainBinding;
import com.renvetia.parksonline.databinding.IndustryRecordTypeItemBinding;
import com.renvetia.parksonline.databinding.IndustryRuleItemBinding;
import com.renvetia.parksonline.databinding.IndustryServiceItemBinding;
import com.renvetia.parksonline.databinding.IndustryTaxHeaderItemBinding;
import com.renvetia.parksonline.databinding.IndustryTaxListFirstItemBinding;
import com.renvetia.parksonline.databinding.IndustryTaxListItemBinding;
import com.renvetia.parksonline.databinding.IndustryTradeMarkListItemBinding;
import com.renvetia.parksonline.databinding.IndustryTypeCountActivityBinding;
import com.renvetia.parksonline.databinding.ParttimerCompanyListItemBinding;
import com.renvetia.parksonline.databinding.PropertyAreaCenterLayoutBinding;
import com.renvetia.parksonline.databinding.PropertyAreaCenterTypeItemBinding;
import com.renvetia.parksonline.databinding.PropertyAreaTypeItemBinding;
import com.renvetia.parksonline.databinding.PropertyBoardHeadItemBinding;
import com.renvetia.parksonline.databinding.PropertyContractManagerItemBinding;
import com.renvetia.parksonline.databinding.PropertyContractWarnItemBinding;
import com.renvetia.parksonline.databinding.PropertyHandActivityBinding;
import com.renvetia.parksonline.databinding.PropertyHandEditDialogBinding;
import com.renvetia.parksonline.databinding.YqPropertyMainActivityBindingImpl;
import com.renvetia.parksonline.databinding.YqPropertyMainActivityBindingW1080dpH1800dpMdpiImpl;
import com.renvetia.parksonline.databinding.MeterBoxActivityBinding;
import com.renvetia.parksonline.databinding.MeterBoxDateItemBinding;
import com.renvetia.parksonline.databinding.MeterBoxListItemBinding;
import com.renvetia.parksonline.databinding.MeterTypeListItemBinding;
import com.renvetia.parksonline.databinding.MeterBoxEditDialogBinding;
import com.renvetia.parksonline.databinding.PropertyReadingListItemBinding;
import com.renvetia.parksonline.databinding.PropertyReceivableActivityBinding;
import com.renvetia.parksonline.databinding.PropertyReceivableItemBinding;
import com.renvetia.parksonline.databinding.PropertyRecentlyReletListItemBinding;
import com.renvetia.parksonline.databinding.PropertyRecordOnlineActivityBinding;
import com.renvetia.parksonline.databinding.PropertyRecordOnlineItemBinding;
import com.renvetia.parksonline.databinding.PropertyRentLeftBindingImpl;
import com.renvetia.parksonline.databinding.YqPropertyRentLeftItemBindingW1080dpH1800dpMdpiImpl;
import com.renvetia.parksonline.databinding.TypeDateListBinding;
import com.renvetia.parksonline.databinding.YqPropertyRentMainActivityBindingW1080dpH1800dpMdpiImpl;
import com.renvetia.parksonline.databinding.RentRoomItemBinding;
import com.renvetia.parksonline.databinding.YqPropertyRentRightItemBindingW1080dpH1800dpMdpiImpl;
import com.renvetia.parksonline.databinding.RepairActivityBinding;
import com.renvetia.parksonline.databinding.PropertyRepairListItemBinding;
import com.renvetia.parksonline.databinding.RepairSunTypeItemBinding;
import com.renvetia.parksonline.databinding.RepairTypeItemBinding;
import com.renvetia.parksonline.databinding.RepairListActivityBinding;
import com.renvetia.parksonline.databinding.SourceListItemBinding;
import com.renvetia.parksonline.databinding.UnRentListItemBinding;
import com.renvetia.parksonline.databinding.ServiceDetailActivityBinding;
import com.renvetia.parksonline.databinding.ActivityDetailAppendItemBinding;
import com.renvetia.parksonline.databinding.ActivityDetailCommentItemBinding;
import com.renvetia.parksonline.databinding.ServiceActivityDetailPeopleItemBinding;
import com.renvetia.parksonline.databinding.ServiceActivityDetailReplyItemBinding;
import com.renvetia.parksonline.databinding.ServiceActivityDetailUserItemBinding;
import com.renvetia.parksonline.databinding.ServiceActivityListItemBinding;
import com.renvetia.parksonline.databinding.ServiceAnalyseActivityBinding;
import com.renvetia.parksonline.databinding.ServiceAnalyseChartItemBinding;
import com.renvetia.parksonline.databinding.ServiceAnalyseListItemBinding;
import com.renvetia.parksonline.databinding.ServiceAnnouncementListItemBinding;
import com.renvetia.parksonline.databinding.ServiceAppendActivityBinding;
import com.renvetia.parksonline.databinding.ServiceAskonlineActivityBinding;
import com.renvetia.parksonline.databinding.ServiceAskonlineDetailActivityBinding;
import com.renvetia.parksonline.databinding.ServiceAskonlineDetailHeadItemBinding;
import com.renvetia.parksonline.databinding.ServiceAskonlineDetailItemBinding;
import com.renvetia.parksonline.databinding.ServiceAskonlineListItemBinding;
import com.renvetia.parksonline.databinding.ServiceDealCenterActivityBinding;
import com.renvetia.parksonline.databinding.ServiceDealCenterHeadFragmentBinding;
import com.renvetia.parksonline.databinding.ServiceDealCenterHeadItemBinding;
import com.renvetia.parksonline.databinding.ServiceDealCenterListItemBinding;
import com.renvetia.parksonline.databinding.ServiceDistributeActivityBinding;
import com.renvetia.parksonline.databinding.ServiceDistributeChartItemBinding;
import com.renvetia.parksonline.databinding.ServiceDistributeListItemBinding;
import com.renvetia.parksonline.databinding.ServiceLatestAskListItemBinding;
import com.renvetia.parksonline.databinding.YqServiceMainActivityBindingImpl;
import com.renvetia.parksonline.databinding.ServiceDetailBinding;
import com.renvetia.parksonline.databinding.ServiceNewsCenterActivityBinding;
import com.renvetia.parksonline.databinding.ServiceNewsListItemBinding;
import com.renvetia.parksonline.databinding.ServiceQualityActivityBinding;
import com.renvetia.parksonline.databinding.ServiceQualityItemBinding;
import com.renvetia.parksonline.databinding.ServiceTrackAskItemBinding;
import com.renvetia.parksonline.databinding.ServiceTutorAskDetailBinding;
import com.renvetia.parksonline.databinding.ServiceTutorAskItemBinding;
import com.renvetia.parksonline.databinding.ServiceTutorDetailBinding;
import com.renvetia.parksonline.databinding.ServiceTutorListItemBinding;
import com.renvetia.parksonline.databinding.ServiceTutorVisitorListItemBinding;
import com.renvetia.parksonline.databinding.ServiceUserJoinActivityBinding;
import com.renvetia.parksonline.databinding.TwoListActivityBinding;
import com.renvetia.parksonline.databinding.WyAreaCenterLayoutBinding;
import com.renvetia.parksonline.databinding.WyContractManagerItemBinding;
import com.renvetia.parksonline.databinding.WyContractWarnItemBinding;
import com.renvetia.parksonline.databinding.YqwyMainActivityBinding;
import com.renvetia.parksonline.databinding.YqWyMeterBoxListItemBinding;
import com.renvetia.parksonline.databinding.YqWyMeterTypeListItemBinding;
import com.renvetia.parksonline.databinding.YqWyMetexboxEditDialogBinding;
import com.renvetia.parksonline.databinding.ReceivableItemBinding;
import com.renvetia.parksonline.databinding.RecentlyReletListItemBinding;
import com.renvetia.parksonline.databinding.RecordCenterListItemBinding;
import com.renvetia.parksonline.databinding.RecordOnlineActivityBinding;
import com.renvetia.parksonline.databinding.RoomListItemBinding;
import com.renvetia.parksonline.databinding.YqWySourceListItemBinding;
import com.renvetia.parksonline.databinding.YqAppDynamicModuleItemBindingImpl;
import com.renvetia.parksonline.databinding.AppModuleGridItemBinding;
import com.renvetia.parksonline.databinding.AssetTypeChartItemBinding;
import com.renvetia.parksonline.databinding.AssetBugAnalyseActivityBinding;
import com.renvetia.parksonline.databinding.AssetBugAnalyseItemBinding;
import com.renvetia.parksonline.databinding.AssetCheckHeadItemBinding;
import com.renvetia.parksonline.databinding.AssetCheckListItemBinding;
import com.renvetia.parksonline.databinding.AssetDetailActivityBinding;
import com.renvetia.parksonline.databinding.AssetDetailCardFragmentBinding;
import com.renvetia.parksonline.databinding.AssetDetailCycleItemDealBinding;
import com.renvetia.parksonline.databinding.AssetDetailCycleItemLeafLeftBinding;
import com.renvetia.parksonline.databinding.AssetDetailCycleItemLeafRightBinding;
import com.renvetia.parksonline.databinding.AssetDetailCycleItemOneBinding;
import com.renvetia.parksonline.databinding.ModuleItemBinding;
import com.renvetia.parksonline.databinding.YqAppDynamic1ItemBindingImpl;
import com.renvetia.parksonline.databinding.YqModuleItemBinding;
import com.renvetia.parksonline.databinding.YqAppDynamic3ItemBindingImpl;
import com.renvetia.parksonline.databinding.YqAppDynamic3ItemBindingW1080dpH1800dpMdpiImpl;
import com.renvetia.parksonline.databinding.AppModuleItemBinding;
import com.renvetia.parksonline.databinding.HomeBindingImpl;
import com.renvetia.parksonline.databinding.AppHomeBinding;

/**
 * Maps a layout resource id plus its inflated root view to the matching ViewDataBinding. The class
 * holds no per-call state, so one instance can serve any number of lookups. Every choice comes
 * from the layout id and, for layouts with two configurations, from the root view's tag.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {}

    // Layouts that exist in more than one configuration are told apart by the tag on their root view.
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Returns a binding for the given layout id, or null when the id has no case. Tagged
        // layouts never return null: a missing or unknown tag throws instead.
        // Each case label must be a distinct compile-time constant. Two layouts resolving to the
        // same id would not compile, and a layout missing from this switch falls through to the
        // default.
        switch (layoutId) {
            // The default folder's root maps to ModuleItemBinding and the w1080dp-h1800dp-mdpi
            // root maps to AppModuleItemBinding. Both roots must carry a tag ending in "_0"
            // exactly as written below.
            case R.layout.yq_app_dynamic_0_item:
                // This declaration is scoped to the whole switch block, not just this case, so
                // every later tagged case reuses the same variable. Moving or deleting this case
                // would leave those later cases without a declaration, and the class would stop
                // compiling.
                Object tag = view.getTag();
                // tag is typed Object, and each test below calls equals on the string literal. A
                // tag that is not a String therefore fails every match and reaches the
                // IllegalArgumentException, rather than failing with a cast error.
                if (tag == null) {
                    // A missing tag throws RuntimeException, while an unrecognised tag throws
                    // IllegalArgumentException. A caller that only catches
                    // IllegalArgumentException will not catch an untagged root.
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/yq_app_dynamic_0_item_0".equals(tag)) {
                    // Tagged variants are built with a constructor taking (component, view). The
                    // untagged cases below call a static bind taking (view, component). Keep the
                    // two argument orders straight when adding a case of either kind.
                    return new ModuleItemBinding(bindingComponent, view);
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_app_dynamic_0_item_0".equals(tag)) {
                    return new AppModuleItemBinding(bindingComponent, view);
                } else {
                    // Tags are matched by exact string equality. A tag whose folder prefix is
                    // neither "layout" nor "layout-w1080dp-h1800dp-mdpi", or whose name or "_0"
                    // suffix differs, ends here. The received tag goes into the message so the
                    // offending value can be read straight from the crash.
                    throw new IllegalArgumentException("The tag for yq_app_dynamic_0_item is invalid. Received: " + tag);
                }
            // The default root maps to YqAppDynamic1ItemBindingImpl and the w1080dp-h1800dp-mdpi
            // root maps to YqModuleItemBinding. Only these two tag strings are accepted.
            case R.layout.yq_app_dynamic_1_item:
                // This case must assign rather than redeclare. A second declaration of tag in the
                // same switch block would not compile. Also, no value carries over from an earlier
                // case when the switch jumps straight here, so the read below needs this fresh
                // assignment.
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/yq_app_dynamic_1_item_0".equals(tag)) {
                    return new YqAppDynamic1ItemBindingImpl(bindingComponent, view);
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_app_dynamic_1_item_0".equals(tag)) {
                    return new YqModuleItemBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_app_dynamic_1_item is invalid. Received: " + tag);
                }
            // The w1080dp-h1800dp-mdpi tag is tested first here, giving
            // YqAppDynamic3ItemBindingW1080dpH1800dpMdpiImpl; the default tag gives
            // YqAppDynamic3ItemBindingImpl. The order of the two tests has no effect, because each
            // compares against a distinct string.
            case R.layout.yq_app_dynamic_3_item:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_app_dynamic_3_item_0".equals(tag)) {
                    return new YqAppDynamic3ItemBindingW1080dpH1800dpMdpiImpl(bindingComponent, view);
                } else if ("layout/yq_app_dynamic_3_item_0".equals(tag)) {
                    return new YqAppDynamic3ItemBindingImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_app_dynamic_3_item is invalid. Received: " + tag);
                }
            // The default root maps to HomeBindingImpl and the w1080dp-h1800dp-mdpi root maps to
            // AppHomeBinding. Any other tag throws instead of falling back to either class.
            case R.layout.yq_app_dynamic_fragment:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/yq_app_dynamic_fragment_0".equals(tag)) {
                    return new HomeBindingImpl(bindingComponent, view);
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_app_dynamic_fragment_0".equals(tag)) {
                    return new AppHomeBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_app_dynamic_fragment is invalid. Received: " + tag);
                }
            // The w1080dp-h1800dp-mdpi root maps to AppModuleGridItemBinding and the default root
            // maps to YqAppDynamicModuleItemBindingImpl. Swapping the two tags would construct a
            // binding against the other layout's view tree.
            case R.layout.yq_app_dynamic_module_item:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_app_dynamic_module_item_0".equals(tag)) {
                    return new AppModuleGridItemBinding(bindingComponent, view);
                } else if ("layout/yq_app_dynamic_module_item_0".equals(tag)) {
                    return new YqAppDynamicModuleItemBindingImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_app_dynamic_module_item is invalid. Received: " + tag);
                }
            case R.layout.yq_asset_analyse_chart_item:
                // Layouts with only one configuration skip the tag check and go straight to the
                // class's static bind. This method never reads the root tag for these layouts.
                // Binding class names do not always follow layout names, so this table alone holds
                // the pairing; renaming a layout means updating its case here.
                return AssetTypeChartItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_bug_analyse_activity:
                return AssetBugAnalyseActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_bug_analyse_item:
                return AssetBugAnalyseItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_check_head_item:
                return AssetCheckHeadItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_check_list_item:
                return AssetCheckListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_detail_activity:
                return AssetDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_detail_card_fragment:
                return AssetDetailCardFragmentBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_detail_cycle_item_deal:
                return AssetDetailCycleItemDealBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_detail_cycle_item_leaf_left:
                return AssetDetailCycleItemLeafLeftBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_detail_cycle_item_leaf_right:
                return AssetDetailCycleItemLeafRightBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_detail_cycle_item_one:
                return AssetDetailCycleItemOneBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_detail_cycle_item_two:
                return AssetDetailCycleItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_detail_dynamic_item:
                return AssetDetailDynamicItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_detail_head_item:
                return AssetDetailHeadItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_detail_message_item:
                return AssetDetailMessageItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_distribute_activity:
                return AssetDistributeActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_distribute_item:
                return AssetDistributeItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_info_list_item:
                return AssetInfoListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_info_type_item:
                return AssetInfoTypeItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_main_activity:
                return AssetMainActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_repair_activity:
                return AssetRepairActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_repair_item:
                return AssetRepairItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_type_activity:
                return AssetTypeActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_type_list_item:
                return AssetTypeListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_warning_home_list_item:
                return AssetWarningHomeListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_asset_warning_list_item:
                return AssetWarningListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_base_list_fragment_activity:
                return BaseListFragmentActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_base_recycler_view_activity:
                return BaseRecyclerViewActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_base_recycler_view_fragment:
                return BaseRecyclerViewFragmentBinding.bind(view, bindingComponent);
            case R.layout.yq_base_tab_activity:
                return BaseTabActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_base_tab_fragment:
                return BaseTabFragmentBinding.bind(view, bindingComponent);
            case R.layout.yq_base_two_fragment_activity:
                return BaseTwoFragmentActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_analysis_item:
                return BusAnalysisItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_base_info_activity:
                return BusinessBaseInfoBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_competitor_list_item:
                return BusinessCompetitorItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_competitor_manager_activity:
                return BusinessCompetitorManagerBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_contact_add_activity:
                return BusinessContactAddBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_contact_list_item:
                return BusinessContactItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_file_center_activity:
                return FileCenterActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_file_list_item:
                return FileListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_file_type_item:
                return FileTypeItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_funnel_activity:
                return FunnelActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_funnel_item:
                return FunnelItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_home_people_item:
                return HomePeopleItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_intimacy_list_item:
                return IntimacyListItemBinding.bind(view, bindingComponent);
            // The w1080dp-h1800dp-mdpi root maps to EnterpriseMainCompactBindingImpl and the
            // default root maps to EnterpriseMainBindingImpl. This is the only tag check among the
            // bus layouts; every other bus case binds without reading the tag.
            case R.layout.yq_bus_main_activity:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_bus_main_activity_0".equals(tag)) {
                    return new EnterpriseMainCompactBindingImpl(bindingComponent, view);
                } else if ("layout/yq_bus_main_activity_0".equals(tag)) {
                    return new EnterpriseMainBindingImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_bus_main_activity is invalid. Received: " + tag);
                }
            case R.layout.yq_bus_main_project_list_item:
                return BusinessProjectItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_memorandum_activity:
                return MemorandumBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_memorandum_detail_activity:
                return MemorandumDetailBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_memorandum_list_item:
                return MemorandumListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_memorandum_main_activity:
                return MemorandumMainActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_myfollow_list_item:
                return MyFollowListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_plan_activity:
                return PlanActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_plan_register_fragment:
                return PlanRegisterFragmentBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_plan_zulin_fragment:
                return PlanZulinFragmentBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_project_analisis_activity:
                return ProjectAnalisisActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_project_apply_activity:
                return ProjectApplyActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_project_link_list_item:
                return ProjectLinkListItemBinding.bind(view, bindingComponent);
            // The default root maps to MyFollowActivityBinding and the w1080dp-h1800dp-mdpi root
            // maps to MyFollowFragmentBinding. The class names differ from the layout name, so
            // locate this pairing by layout id.
            case R.layout.yq_bus_project_panorama_activity:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/yq_bus_project_panorama_activity_0".equals(tag)) {
                    return new MyFollowActivityBinding(bindingComponent, view);
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_bus_project_panorama_activity_0".equals(tag)) {
                    return new MyFollowFragmentBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_bus_project_panorama_activity is invalid. Received: " + tag);
                }
            case R.layout.yq_bus_request_infolist_item:
                return ApplyInfoListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_request_list_item:
                return ApplyListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_risk_add_activity:
                return RiskAddActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_risk_detail_activity:
                return RiskDetailBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_risk_list_item:
                return RiskListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_single_memorandum_list_item:
                return YqBusSingleMemorandumListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_track_center_activity:
                return TrackCenterBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_track_detail_activity:
                return TrackDetailBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_track_detail_list_item:
                return TrackDetailListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_track_file_item:
                return TrackFileItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_track_info_home_list_item:
                return TrackInfoHomeListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_track_info_list_item:
                return TrackInfoListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_track_publish_activity:
                return TrackPublishActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_track_right_head:
                return TrackRightHeadBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_track_right_head_cell:
                return TrackRightHeadCellBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_track_voice_item:
                return TrackVoiceItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_trackdetail_comment_item:
                return TrackDetailCommentItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_trackdetail_count_item:
                return TrackDetailCountItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_trackdetail_file_item:
                return TrackDetailFileItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_trackdetail_head:
                return TrackDetailHeadBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_trackdetail_reply_item:
                return TrackDetailReplyItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_type_select_item:
                return TypeSelectItemBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_user_list_activity:
                return UserListActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_bus_user_list_item:
                return UserListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_chart_horizontail_histogram_item:
                return HorizontalHistogramItemBinding.bind(view, bindingComponent);
            case R.layout.yq_chart_vertical_histogram_item:
                return VerticalHistogramItemBinding.bind(view, bindingComponent);
            case R.layout.yq_cockpit_main_activity:
                return CockpitMainActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_com_gallery_take_file_item:
                return TakeFileItemBinding.bind(view, bindingComponent);
            case R.layout.yq_com_multiple_date_choose_fragment:
                return MultipleDateChooseFragmentBinding.bind(view, bindingComponent);
            case R.layout.yq_dog_dev_list_item:
                return DogDevListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_dog_door_head_item:
                return DogDoorHeadItemBinding.bind(view, bindingComponent);
            case R.layout.yq_dog_door_list_item:
                return DogDoorListItemBinding.bind(view, bindingComponent);
            // The w1080dp-h1800dp-mdpi root maps to DogDoorListFragmentBinding and the default
            // root maps to DogDoorListBinding. The similarly named yq_dog_main_activity below has
            // a single configuration and no tag check.
            case R.layout.yq_dog_main_2_activity:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_dog_main_2_activity_0".equals(tag)) {
                    return new DogDoorListFragmentBinding(bindingComponent, view);
                } else if ("layout/yq_dog_main_2_activity_0".equals(tag)) {
                    return new DogDoorListBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_dog_main_2_activity is invalid. Received: " + tag);
                }
            case R.layout.yq_dog_main_activity:
                return DogMainActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_dog_open_record_item:
                return DogOpenRecordItemBinding.bind(view, bindingComponent);
            case R.layout.yq_dog_setting_activity:
                return DogSettingActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_fd_addressbook_fragment:
                return FdAddressBookFragmentBinding.bind(view, bindingComponent);
            case R.layout.yq_fd_company_list_item:
                return FdCompanyListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_fd_dept_list_item:
                return FdDeptListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_fd_popup_recycle:
                return FdPopupRecycleBinding.bind(view, bindingComponent);
            case R.layout.yq_fd_staff_list_item:
                return StaffListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_fe_app_activity:
                return AppActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_file_list_item:
                return YqFileListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_form_multiple_choice_data_item:
                return MultipleChoiceDataItemBinding.bind(view, bindingComponent);
            case R.layout.yq_form_multiple_choice_dialog:
                return MultipleChoiceDialogBinding.bind(view, bindingComponent);
            case R.layout.yq_ga_bus_base_info_activity:
                return BusBaseInfoActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_ga_bus_base_info_list_item:
                return BusBaseInfoListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_ga_bus_contractchange_item:
                return ContractChangeItemBinding.bind(view, bindingComponent);
            case R.layout.yq_ga_bus_followup_item:
                return FollowUpItemBinding.bind(view, bindingComponent);
            case R.layout.yq_ga_bus_homelist_item:
                return HomeListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_ga_bus_intention_item:
                return IntentionItemBinding.bind(view, bindingComponent);
            case R.layout.yq_ga_bus_main_activity:
                return BusMainActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_ga_bus_sign_item:
                return SignItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_baseinfo_item:
                return HatchBaseInfoItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_bill_activity:
                return HatchBillActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_case_head_item:
                return HatchCaseHeadItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_case_list_item:
                return HatchCaseListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_check_list_item:
                return HatchCheckListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_contact_list_item:
                return HatchContactListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_cost_list_item:
                return HatchCostListItemBinding.bind(view, bindingComponent);
            // The default root maps to ServiceMainBinding and the w1080dp-h1800dp-mdpi root maps
            // to YqHatchDetailActivityBindingW1080dpH1800dpMdpiImpl. Both belong to a hatch layout
            // id even though the name ServiceMainBinding says otherwise.
            case R.layout.yq_hatch_detail_activity:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/yq_hatch_detail_activity_0".equals(tag)) {
                    return new ServiceMainBinding(bindingComponent, view);
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_hatch_detail_activity_0".equals(tag)) {
                    return new YqHatchDetailActivityBindingW1080dpH1800dpMdpiImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_hatch_detail_activity is invalid. Received: " + tag);
                }
            // The default root maps to HatchHeadBinding and the w1080dp-h1800dp-mdpi root maps to
            // YqHatchDetailHeadItemBindingW1080dpH1800dpMdpiImpl. A head item view inflated without
            // its tag makes this throw RuntimeException.
            case R.layout.yq_hatch_detail_head_item:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/yq_hatch_detail_head_item_0".equals(tag)) {
                    return new HatchHeadBinding(bindingComponent, view);
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_hatch_detail_head_item_0".equals(tag)) {
                    return new YqHatchDetailHeadItemBindingW1080dpH1800dpMdpiImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_hatch_detail_head_item is invalid. Received: " + tag);
                }
            case R.layout.yq_hatch_file_center_activity:
                return HatchFileCenterActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_file_type_item:
                return HatchFileTypeItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_growth_activity:
                return HatchGrowthActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_growth_chart_item:
                return HatchGrowthChartItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_growth_list_item:
                return HatchGrowthListItemBinding.bind(view, bindingComponent);
            // The default root maps to HatchMainBindingImpl and the w1080dp-h1800dp-mdpi root maps
            // to HatchMainWithoutScrollBindingImpl. Exactly one of these two classes is returned
            // for any valid tag.
            case R.layout.yq_hatch_main_activity:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/yq_hatch_main_activity_0".equals(tag)) {
                    return new HatchMainBindingImpl(bindingComponent, view);
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_hatch_main_activity_0".equals(tag)) {
                    return new HatchMainWithoutScrollBindingImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_hatch_main_activity is invalid. Received: " + tag);
                }
            case R.layout.yq_hatch_phase_list_item:
                return HatchPhaseListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_project_distribute_activity:
                return HatchProjectDistributeActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_project_distribute_list_item:
                return HatchProjectDistributeListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_project_dymanic_list_item1:
                return HatchProjectDynamicListItem1Binding.bind(view, bindingComponent);
            case R.layout.yq_hatch_project_dymanic_list_item2:
                return HatchProjectDynamicListItem2Binding.bind(view, bindingComponent);
            case R.layout.yq_hatch_project_dymanic_list_item3:
                return HatchProjectDynamicListItem3Binding.bind(view, bindingComponent);
            case R.layout.yq_hatch_project_list_item:
                return HatchProjectListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_settled_activity:
                return HatchSettledActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_settled_head_item:
                return HatchSettledHeadItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_settled_list_item:
                return HatchSettledListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_hatch_with_head_activity:
                return HatchWithHeadActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_age_list_first_item:
                return IndustryAgeListFirstItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_age_list_item:
                return IndustryAgeListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_aptitudes_activity:
                return IndustryAptitudesActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_awards_list_item:
                return IndustryAwardsListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_base_head_item:
                return IndustryBaseHeadItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_base_list_item:
                return BaseListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_bill_main_activity:
                return BillMainActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_contact_list_item:
                return ContactListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_contract_item:
                return ContractItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_copyright_list_item:
                return CopyrightListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_distribute_activity:
                return DistributeActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_education_activity:
                return EducationActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_education_list_item:
                return IndustryEducationItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_enterprise_base_activity:
                return EnterpriseBaseBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_enterprise_list_item:
                return EnterpriseListItemBinding.bind(view, bindingComponent);
            // The w1080dp-h1800dp-mdpi root maps to IndustryEnterpriseBaseBindingImpl and the
            // default root maps to EnterpriseDetailBindingImpl. The single-configuration
            // yq_industry_enterprise_base_activity case above uses EnterpriseBaseBinding, a
            // different class.
            case R.layout.yq_industry_enterprise_main_activity:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_industry_enterprise_main_activity_0".equals(tag)) {
                    return new IndustryEnterpriseBaseBindingImpl(bindingComponent, view);
                } else if ("layout/yq_industry_enterprise_main_activity_0".equals(tag)) {
                    return new EnterpriseDetailBindingImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_industry_enterprise_main_activity is invalid. Received: " + tag);
                }
            case R.layout.yq_industry_file_type_item:
                return IndustryFileTypeItemBinding.bind(view, bindingComponent);
            // The w1080dp-h1800dp-mdpi root maps to
            // YqIndustryMainActivityBindingW1080dpH1800dpMdpiImpl and the default root maps to
            // IndustryHomeBindingImpl. Only the exact tag strings below are accepted.
            case R.layout.yq_industry_main_activity:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_industry_main_activity_0".equals(tag)) {
                    return new YqIndustryMainActivityBindingW1080dpH1800dpMdpiImpl(bindingComponent, view);
                } else if ("layout/yq_industry_main_activity_0".equals(tag)) {
                    return new IndustryHomeBindingImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_industry_main_activity is invalid. Received: " + tag);
                }
            case R.layout.yq_industry_output_activity:
                return IndustryOutputActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_output_item:
                return IndustryOutputItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_output_list_first_item:
                return IndustryOutputListFirstItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_output_list_item:
                return IndustryOutputListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_patent_list_item:
                return IndustryPatentListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_pay_list_item:
                return IndustryPayItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_project_list_item:
                return IndustryProjectItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_record_list_item:
                return IndustryRecordItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_record_main_activity:
                return IndustryRecordMainBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_record_type_item:
                return IndustryRecordTypeItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_rule_list_item:
                return IndustryRuleItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_service_list_item:
                return IndustryServiceItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_tax_header_item:
                return IndustryTaxHeaderItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_tax_list_first_item:
                return IndustryTaxListFirstItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_tax_list_item:
                return IndustryTaxListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_trademark_list_item:
                return IndustryTradeMarkListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_industry_typecount_activity:
                return IndustryTypeCountActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_parttimer_company_list_item:
                return ParttimerCompanyListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_area_center_layout:
                return PropertyAreaCenterLayoutBinding.bind(view, bindingComponent);
            case R.layout.yq_property_area_center_type_item:
                return PropertyAreaCenterTypeItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_area_type_item:
                return PropertyAreaTypeItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_board_head_item:
                return PropertyBoardHeadItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_contract_manager_item:
                return PropertyContractManagerItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_contract_warn_item:
                return PropertyContractWarnItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_hand_activity:
                return PropertyHandActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_property_hand_edit_dialog:
                return PropertyHandEditDialogBinding.bind(view, bindingComponent);
            // The default root maps to YqPropertyMainActivityBindingImpl and the
            // w1080dp-h1800dp-mdpi root maps to YqPropertyMainActivityBindingW1080dpH1800dpMdpiImpl.
            // Any other tag, including a different suffix, throws.
            case R.layout.yq_property_main_activity:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/yq_property_main_activity_0".equals(tag)) {
                    return new YqPropertyMainActivityBindingImpl(bindingComponent, view);
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_property_main_activity_0".equals(tag)) {
                    return new YqPropertyMainActivityBindingW1080dpH1800dpMdpiImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_property_main_activity is invalid. Received: " + tag);
                }
            case R.layout.yq_property_meter_box_activity:
                return MeterBoxActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_property_meter_box_date_item:
                return MeterBoxDateItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_meter_box_list_item:
                return MeterBoxListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_meter_type_list_item:
                return MeterTypeListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_metexbox_edit_dialog:
                return MeterBoxEditDialogBinding.bind(view, bindingComponent);
            case R.layout.yq_property_reading_list_item:
                return PropertyReadingListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_receivable_activity:
                return PropertyReceivableActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_property_receivable_item:
                return PropertyReceivableItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_recently_relet_list_item:
                return PropertyRecentlyReletListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_record_online_activity:
                return PropertyRecordOnlineActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_property_record_online_item:
                return PropertyRecordOnlineItemBinding.bind(view, bindingComponent);
            // The default root maps to PropertyRentLeftBindingImpl and the w1080dp-h1800dp-mdpi
            // root maps to YqPropertyRentLeftItemBindingW1080dpH1800dpMdpiImpl. Each list item
            // inflated from this layout repeats the tag check.
            case R.layout.yq_property_rent_left_item:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout/yq_property_rent_left_item_0".equals(tag)) {
                    return new PropertyRentLeftBindingImpl(bindingComponent, view);
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_property_rent_left_item_0".equals(tag)) {
                    return new YqPropertyRentLeftItemBindingW1080dpH1800dpMdpiImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_property_rent_left_item is invalid. Received: " + tag);
                }
            // The w1080dp-h1800dp-mdpi root maps to
            // YqPropertyRentMainActivityBindingW1080dpH1800dpMdpiImpl and the default root maps to
            // TypeDateListBinding. The pairing is held only here, since TypeDateListBinding does not
            // follow the layout name.
            case R.layout.yq_property_rent_main_activity:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_property_rent_main_activity_0".equals(tag)) {
                    return new YqPropertyRentMainActivityBindingW1080dpH1800dpMdpiImpl(bindingComponent, view);
                } else if ("layout/yq_property_rent_main_activity_0".equals(tag)) {
                    return new TypeDateListBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_property_rent_main_activity is invalid. Received: " + tag);
                }
            // The w1080dp-h1800dp-mdpi root maps to
            // YqPropertyRentRightItemBindingW1080dpH1800dpMdpiImpl and the default root maps to
            // RentRoomItemBinding. Each item view inflated from this layout is checked separately.
            case R.layout.yq_property_rent_right_item:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_property_rent_right_item_0".equals(tag)) {
                    return new YqPropertyRentRightItemBindingW1080dpH1800dpMdpiImpl(bindingComponent, view);
                } else if ("layout/yq_property_rent_right_item_0".equals(tag)) {
                    return new RentRoomItemBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_property_rent_right_item is invalid. Received: " + tag);
                }
            case R.layout.yq_property_repair_activity:
                return RepairActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_property_repair_list_item:
                return PropertyRepairListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_repair_sun_type_item:
                return RepairSunTypeItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_repair_type_item:
                return RepairTypeItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_repari_list_activity:
                return RepairListActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_property_source_list_item:
                return SourceListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_property_unrent_list_item:
                return UnRentListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_activity_detail_activity:
                return ServiceDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_service_activity_detail_append_item:
                return ActivityDetailAppendItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_activity_detail_comment_item:
                return ActivityDetailCommentItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_activity_detail_people_item:
                return ServiceActivityDetailPeopleItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_activity_detail_reply_item:
                return ServiceActivityDetailReplyItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_activity_detail_user_item:
                return ServiceActivityDetailUserItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_activity_list_item:
                return ServiceActivityListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_analyse_activity:
                return ServiceAnalyseActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_service_analyse_chart_item:
                return ServiceAnalyseChartItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_analyse_list_item:
                return ServiceAnalyseListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_announcement_list_item:
                return ServiceAnnouncementListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_append_activity:
                return ServiceAppendActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_service_askonline_activity:
                return ServiceAskonlineActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_service_askonline_detail_activity:
                return ServiceAskonlineDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_service_askonline_detail_head_item:
                return ServiceAskonlineDetailHeadItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_askonline_detail_item:
                return ServiceAskonlineDetailItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_askonline_list_item:
                return ServiceAskonlineListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_deal_center_activity:
                return ServiceDealCenterActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_service_deal_center_head_fragment:
                return ServiceDealCenterHeadFragmentBinding.bind(view, bindingComponent);
            case R.layout.yq_service_deal_center_head_item:
                return ServiceDealCenterHeadItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_deal_center_list_item:
                return ServiceDealCenterListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_distribute_activity:
                return ServiceDistributeActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_service_distribute_chart_item:
                return ServiceDistributeChartItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_distribute_list_item:
                return ServiceDistributeListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_latest_ask_list_item:
                return ServiceLatestAskListItemBinding.bind(view, bindingComponent);
            // The w1080dp-h1800dp-mdpi root maps to ServiceDetailBinding and the default root maps
            // to YqServiceMainActivityBindingImpl. This is the last tagged layout in the switch;
            // every case after it binds without a tag check.
            case R.layout.yq_service_main_activity:
                tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if ("layout-w1080dp-h1800dp-mdpi/yq_service_main_activity_0".equals(tag)) {
                    return new ServiceDetailBinding(bindingComponent, view);
                } else if ("layout/yq_service_main_activity_0".equals(tag)) {
                    return new YqServiceMainActivityBindingImpl(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for yq_service_main_activity is invalid. Received: " + tag);
                }
            case R.layout.yq_service_news_center_activity:
                return ServiceNewsCenterActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_service_news_list_item:
                return ServiceNewsListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_quality_activity:
                return ServiceQualityActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_service_quality_list_item:
                return ServiceQualityItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_track_ask_list_item:
                return ServiceTrackAskItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_tutor_ask_detail_activity:
                return ServiceTutorAskDetailBinding.bind(view, bindingComponent);
            case R.layout.yq_service_tutor_ask_list_item:
                return ServiceTutorAskItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_tutor_detail_activity:
                return ServiceTutorDetailBinding.bind(view, bindingComponent);
            case R.layout.yq_service_tutor_list_item:
                return ServiceTutorListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_tutor_vistor_list_item:
                return ServiceTutorVisitorListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_service_user_join_activity:
                return ServiceUserJoinActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_two_list_activity:
                return TwoListActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_area_center_layout:
                return WyAreaCenterLayoutBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_contract_manager_item:
                return WyContractManagerItemBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_contract_warn_item:
                return WyContractWarnItemBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_main_activity:
                return YqwyMainActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_meter_box_list_item:
                // The wy meter, dialog and source cases bind to classes named "YqWy..." after
                // their layouts. The property layouts above bind to MeterBoxListItemBinding,
                // MeterTypeListItemBinding, MeterBoxEditDialogBinding and SourceListItemBinding,
                // so take care not to swap them when editing either group.
                return YqWyMeterBoxListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_meter_type_list_item:
                return YqWyMeterTypeListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_metexbox_edit_dialog:
                return YqWyMetexboxEditDialogBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_receivable_item:
                return ReceivableItemBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_recently_relet_list_item:
                return RecentlyReletListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_record_center_list_item:
                return RecordCenterListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_record_online_activity:
                return RecordOnlineActivityBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_record_room_list_item:
                return RoomListItemBinding.bind(view, bindingComponent);
            case R.layout.yq_wy_source_list_item:
                return YqWySourceListItemBinding.bind(view, bindingComponent);
            // Any layout id without a case returns null rather than throwing. A new layout that
            // needs a binding must get its own case here, or callers will receive null for it.
            default:
                return null;
        }
    }

    /**
     * Overload taking an array of views. It returns null for every layout id and every array,
     * including a null or empty one, so nothing is ever bound through this path. Callers must
     * treat null as the normal result.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/yq_app_dynamic_0_item_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_app_dynamic_0_item_0":
                return R.layout.yq_app_dynamic_0_item;
            case "layout/yq_app_dynamic_1_item_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_app_dynamic_1_item_0":
                return R.layout.yq_app_dynamic_1_item;
            case "layout/yq_app_dynamic_3_item_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_app_dynamic_3_item_0":
                return R.layout.yq_app_dynamic_3_item;
            case "layout/yq_app_dynamic_fragment_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_app_dynamic_fragment_0":
                return R.layout.yq_app_dynamic_fragment;
            case "layout/yq_app_dynamic_module_item_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_app_dynamic_module_item_0":
                return R.layout.yq_app_dynamic_module_item;
            case "layout/yq_asset_analyse_chart_item_0":
                return R.layout.yq_asset_analyse_chart_item;
            case "layout/yq_asset_bug_analyse_activity_0":
                return R.layout.yq_asset_bug_analyse_activity;
            case "layout/yq_asset_bug_analyse_item_0":
                return R.layout.yq_asset_bug_analyse_item;
            case "layout/yq_asset_check_head_item_0":
                return R.layout.yq_asset_check_head_item;
            case "layout/yq_asset_check_list_item_0":
                return R.layout.yq_asset_check_list_item;
            case "layout/yq_asset_detail_activity_0":
                return R.layout.yq_asset_detail_activity;
            case "layout/yq_asset_detail_card_fragment_0":
                return R.layout.yq_asset_detail_card_fragment;
            case "layout/yq_asset_detail_cycle_item_deal_0":
                return R.layout.yq_asset_detail_cycle_item_deal;
            case "layout/yq_asset_detail_cycle_item_leaf_left_0":
                return R.layout.yq_asset_detail_cycle_item_leaf_left;
            case "layout/yq_asset_detail_cycle_item_leaf_right_0":
                return R.layout.yq_asset_detail_cycle_item_leaf_right;
            case "layout/yq_asset_detail_cycle_item_one_0":
                return R.layout.yq_asset_detail_cycle_item_one;
            case "layout/yq_asset_detail_cycle_item_two_0":
                return R.layout.yq_asset_detail_cycle_item_two;
            case "layout/yq_asset_detail_dynamic_item_0":
                return R.layout.yq_asset_detail_dynamic_item;
            case "layout/yq_asset_detail_head_item_0":
                return R.layout.yq_asset_detail_head_item;
            case "layout/yq_asset_detail_message_item_0":
                return R.layout.yq_asset_detail_message_item;
            case "layout/yq_asset_distribute_activity_0":
                return R.layout.yq_asset_distribute_activity;
            case "layout/yq_asset_distribute_item_0":
                return R.layout.yq_asset_distribute_item;
            case "layout/yq_asset_info_list_item_0":
                return R.layout.yq_asset_info_list_item;
            case "layout/yq_asset_info_type_item_0":
                return R.layout.yq_asset_info_type_item;
            case "layout/yq_asset_main_activity_0":
                return R.layout.yq_asset_main_activity;
            case "layout/yq_asset_repair_activity_0":
                return R.layout.yq_asset_repair_activity;
            case "layout/yq_asset_repair_item_0":
                return R.layout.yq_asset_repair_item;
            case "layout/yq_asset_type_activity_0":
                return R.layout.yq_asset_type_activity;
            case "layout/yq_asset_type_list_item_0":
                return R.layout.yq_asset_type_list_item;
            case "layout/yq_asset_warning_home_list_item_0":
                return R.layout.yq_asset_warning_home_list_item;
            case "layout/yq_asset_warning_list_item_0":
                return R.layout.yq_asset_warning_list_item;
            case "layout/yq_base_list_fragment_activity_0":
                return R.layout.yq_base_list_fragment_activity;
            case "layout/yq_base_recycler_view_activity_0":
                return R.layout.yq_base_recycler_view_activity;
            case "layout/yq_base_recycler_view_fragment_0":
                return R.layout.yq_base_recycler_view_fragment;
            case "layout/yq_base_tab_activity_0":
                return R.layout.yq_base_tab_activity;
            case "layout/yq_base_tab_fragment_0":
                return R.layout.yq_base_tab_fragment;
            case "layout/yq_base_two_fragment_activity_0":
                return R.layout.yq_base_two_fragment_activity;
            case "layout/yq_bus_analysis_item_0":
                return R.layout.yq_bus_analysis_item;
            case "layout/yq_bus_base_info_activity_0":
                return R.layout.yq_bus_base_info_activity;
            case "layout/yq_bus_competitor_list_item_0":
                return R.layout.yq_bus_competitor_list_item;
            case "layout/yq_bus_competitor_manager_activity_0":
                return R.layout.yq_bus_competitor_manager_activity;
            case "layout/yq_bus_contact_add_activity_0":
                return R.layout.yq_bus_contact_add_activity;
            case "layout/yq_bus_contact_list_item_0":
                return R.layout.yq_bus_contact_list_item;
            case "layout/yq_bus_file_center_activity_0":
                return R.layout.yq_bus_file_center_activity;
            case "layout/yq_bus_file_list_item_0":
                return R.layout.yq_bus_file_list_item;
            case "layout/yq_bus_file_type_item_0":
                return R.layout.yq_bus_file_type_item;
            case "layout/yq_bus_funnel_activity_0":
                return R.layout.yq_bus_funnel_activity;
            case "layout/yq_bus_funnel_item_0":
                return R.layout.yq_bus_funnel_item;
            case "layout/yq_bus_home_people_item_0":
                return R.layout.yq_bus_home_people_item;
            case "layout/yq_bus_intimacy_list_item_0":
                return R.layout.yq_bus_intimacy_list_item;
            case "layout/yq_bus_main_activity_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_bus_main_activity_0":
                return R.layout.yq_bus_main_activity;
            case "layout/yq_bus_main_project_list_item_0":
                return R.layout.yq_bus_main_project_list_item;
            case "layout/yq_bus_memorandum_activity_0":
                return R.layout.yq_bus_memorandum_activity;
            case "layout/yq_bus_memorandum_detail_activity_0":
                return R.layout.yq_bus_memorandum_detail_activity;
            case "layout/yq_bus_memorandum_list_item_0":
                return R.layout.yq_bus_memorandum_list_item;
            case "layout/yq_bus_memorandum_main_activity_0":
                return R.layout.yq_bus_memorandum_main_activity;
            case "layout/yq_bus_myfollow_list_item_0":
                return R.layout.yq_bus_myfollow_list_item;
            case "layout/yq_bus_plan_activity_0":
                return R.layout.yq_bus_plan_activity;
            case "layout/yq_bus_plan_register_fragment_0":
                return R.layout.yq_bus_plan_register_fragment;
            case "layout/yq_bus_plan_zulin_fragment_0":
                return R.layout.yq_bus_plan_zulin_fragment;
            case "layout/yq_bus_project_analisis_activity_0":
                return R.layout.yq_bus_project_analisis_activity;
            case "layout/yq_bus_project_apply_activity_0":
                return R.layout.yq_bus_project_apply_activity;
            case "layout/yq_bus_project_link_list_item_0":
                return R.layout.yq_bus_project_link_list_item;
            case "layout/yq_bus_project_panorama_activity_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_bus_project_panorama_activity_0":
                return R.layout.yq_bus_project_panorama_activity;
            case "layout/yq_bus_request_infolist_item_0":
                return R.layout.yq_bus_request_infolist_item;
            case "layout/yq_bus_request_list_item_0":
                return R.layout.yq_bus_request_list_item;
            case "layout/yq_bus_risk_add_activity_0":
                return R.layout.yq_bus_risk_add_activity;
            case "layout/yq_bus_risk_detail_activity_0":
                return R.layout.yq_bus_risk_detail_activity;
            case "layout/yq_bus_risk_list_item_0":
                return R.layout.yq_bus_risk_list_item;
            case "layout/yq_bus_single_memorandum_list_item_0":
                return R.layout.yq_bus_single_memorandum_list_item;
            case "layout/yq_bus_track_center_activity_0":
                return R.layout.yq_bus_track_center_activity;
            case "layout/yq_bus_track_detail_activity_0":
                return R.layout.yq_bus_track_detail_activity;
            case "layout/yq_bus_track_detail_list_item_0":
                return R.layout.yq_bus_track_detail_list_item;
            case "layout/yq_bus_track_file_item_0":
                return R.layout.yq_bus_track_file_item;
            case "layout/yq_bus_track_info_home_list_item_0":
                return R.layout.yq_bus_track_info_home_list_item;
            case "layout/yq_bus_track_info_list_item_0":
                return R.layout.yq_bus_track_info_list_item;
            case "layout/yq_bus_track_publish_activity_0":
                return R.layout.yq_bus_track_publish_activity;
            case "layout/yq_bus_track_right_head_0":
                return R.layout.yq_bus_track_right_head;
            case "layout/yq_bus_track_right_head_cell_0":
                return R.layout.yq_bus_track_right_head_cell;
            case "layout/yq_bus_track_voice_item_0":
                return R.layout.yq_bus_track_voice_item;
            case "layout/yq_bus_trackdetail_comment_item_0":
                return R.layout.yq_bus_trackdetail_comment_item;
            case "layout/yq_bus_trackdetail_count_item_0":
                return R.layout.yq_bus_trackdetail_count_item;
            case "layout/yq_bus_trackdetail_file_item_0":
                return R.layout.yq_bus_trackdetail_file_item;
            case "layout/yq_bus_trackdetail_head_0":
                return R.layout.yq_bus_trackdetail_head;
            case "layout/yq_bus_trackdetail_reply_item_0":
                return R.layout.yq_bus_trackdetail_reply_item;
            case "layout/yq_bus_type_select_item_0":
                return R.layout.yq_bus_type_select_item;
            case "layout/yq_bus_user_list_activity_0":
                return R.layout.yq_bus_user_list_activity;
            case "layout/yq_bus_user_list_item_0":
                return R.layout.yq_bus_user_list_item;
            case "layout/yq_chart_horizontail_histogram_item_0":
                return R.layout.yq_chart_horizontail_histogram_item;
            case "layout/yq_chart_vertical_histogram_item_0":
                return R.layout.yq_chart_vertical_histogram_item;
            case "layout/yq_cockpit_main_activity_0":
                return R.layout.yq_cockpit_main_activity;
            case "layout/yq_com_gallery_take_file_item_0":
                return R.layout.yq_com_gallery_take_file_item;
            case "layout/yq_com_multiple_date_choose_fragment_0":
                return R.layout.yq_com_multiple_date_choose_fragment;
            case "layout/yq_dog_dev_list_item_0":
                return R.layout.yq_dog_dev_list_item;
            case "layout/yq_dog_door_head_item_0":
                return R.layout.yq_dog_door_head_item;
            case "layout/yq_dog_door_list_item_0":
                return R.layout.yq_dog_door_list_item;
            case "layout/yq_dog_main_2_activity_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_dog_main_2_activity_0":
                return R.layout.yq_dog_main_2_activity;
            case "layout/yq_dog_main_activity_0":
                return R.layout.yq_dog_main_activity;
            case "layout/yq_dog_open_record_item_0":
                return R.layout.yq_dog_open_record_item;
            case "layout/yq_dog_setting_activity_0":
                return R.layout.yq_dog_setting_activity;
            case "layout/yq_fd_addressbook_fragment_0":
                return R.layout.yq_fd_addressbook_fragment;
            case "layout/yq_fd_company_list_item_0":
                return R.layout.yq_fd_company_list_item;
            case "layout/yq_fd_dept_list_item_0":
                return R.layout.yq_fd_dept_list_item;
            case "layout/yq_fd_popup_recycle_0":
                return R.layout.yq_fd_popup_recycle;
            case "layout/yq_fd_staff_list_item_0":
                return R.layout.yq_fd_staff_list_item;
            case "layout/yq_fe_app_activity_0":
                return R.layout.yq_fe_app_activity;
            case "layout/yq_file_list_item_0":
                return R.layout.yq_file_list_item;
            case "layout/yq_form_multiple_choice_data_item_0":
                return R.layout.yq_form_multiple_choice_data_item;
            case "layout/yq_form_multiple_choice_dialog_0":
                return R.layout.yq_form_multiple_choice_dialog;
            case "layout/yq_ga_bus_base_info_activity_0":
                return R.layout.yq_ga_bus_base_info_activity;
            case "layout/yq_ga_bus_base_info_list_item_0":
                return R.layout.yq_ga_bus_base_info_list_item;
            case "layout/yq_ga_bus_contractchange_item_0":
                return R.layout.yq_ga_bus_contractchange_item;
            case "layout/yq_ga_bus_followup_item_0":
                return R.layout.yq_ga_bus_followup_item;
            case "layout/yq_ga_bus_homelist_item_0":
                return R.layout.yq_ga_bus_homelist_item;
            case "layout/yq_ga_bus_intention_item_0":
                return R.layout.yq_ga_bus_intention_item;
            case "layout/yq_ga_bus_main_activity_0":
                return R.layout.yq_ga_bus_main_activity;
            case "layout/yq_ga_bus_sign_item_0":
                return R.layout.yq_ga_bus_sign_item;
            case "layout/yq_hatch_baseinfo_item_0":
                return R.layout.yq_hatch_baseinfo_item;
            case "layout/yq_hatch_bill_activity_0":
                return R.layout.yq_hatch_bill_activity;
            case "layout/yq_hatch_case_head_item_0":
                return R.layout.yq_hatch_case_head_item;
            case "layout/yq_hatch_case_list_item_0":
                return R.layout.yq_hatch_case_list_item;
            case "layout/yq_hatch_check_list_item_0":
                return R.layout.yq_hatch_check_list_item;
            case "layout/yq_hatch_contact_list_item_0":
                return R.layout.yq_hatch_contact_list_item;
            case "layout/yq_hatch_cost_list_item_0":
                return R.layout.yq_hatch_cost_list_item;
            case "layout/yq_hatch_detail_activity_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_hatch_detail_activity_0":
                return R.layout.yq_hatch_detail_activity;
            case "layout/yq_hatch_detail_head_item_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_hatch_detail_head_item_0":
                return R.layout.yq_hatch_detail_head_item;
            case "layout/yq_hatch_file_center_activity_0":
                return R.layout.yq_hatch_file_center_activity;
            case "layout/yq_hatch_file_type_item_0":
                return R.layout.yq_hatch_file_type_item;
            case "layout/yq_hatch_growth_activity_0":
                return R.layout.yq_hatch_growth_activity;
            case "layout/yq_hatch_growth_chart_item_0":
                return R.layout.yq_hatch_growth_chart_item;
            case "layout/yq_hatch_growth_list_item_0":
                return R.layout.yq_hatch_growth_list_item;
            case "layout/yq_hatch_main_activity_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_hatch_main_activity_0":
                return R.layout.yq_hatch_main_activity;
            case "layout/yq_hatch_phase_list_item_0":
                return R.layout.yq_hatch_phase_list_item;
            case "layout/yq_hatch_project_distribute_activity_0":
                return R.layout.yq_hatch_project_distribute_activity;
            case "layout/yq_hatch_project_distribute_list_item_0":
                return R.layout.yq_hatch_project_distribute_list_item;
            case "layout/yq_hatch_project_dymanic_list_item1_0":
                return R.layout.yq_hatch_project_dymanic_list_item1;
            case "layout/yq_hatch_project_dymanic_list_item2_0":
                return R.layout.yq_hatch_project_dymanic_list_item2;
            case "layout/yq_hatch_project_dymanic_list_item3_0":
                return R.layout.yq_hatch_project_dymanic_list_item3;
            case "layout/yq_hatch_project_list_item_0":
                return R.layout.yq_hatch_project_list_item;
            case "layout/yq_hatch_settled_activity_0":
                return R.layout.yq_hatch_settled_activity;
            case "layout/yq_hatch_settled_head_item_0":
                return R.layout.yq_hatch_settled_head_item;
            case "layout/yq_hatch_settled_list_item_0":
                return R.layout.yq_hatch_settled_list_item;
            case "layout/yq_hatch_with_head_activity_0":
                return R.layout.yq_hatch_with_head_activity;
            case "layout/yq_industry_age_list_first_item_0":
                return R.layout.yq_industry_age_list_first_item;
            case "layout/yq_industry_age_list_item_0":
                return R.layout.yq_industry_age_list_item;
            case "layout/yq_industry_aptitudes_activity_0":
                return R.layout.yq_industry_aptitudes_activity;
            case "layout/yq_industry_awards_list_item_0":
                return R.layout.yq_industry_awards_list_item;
            case "layout/yq_industry_base_head_item_0":
                return R.layout.yq_industry_base_head_item;
            case "layout/yq_industry_base_list_item_0":
                return R.layout.yq_industry_base_list_item;
            case "layout/yq_industry_bill_main_activity_0":
                return R.layout.yq_industry_bill_main_activity;
            case "layout/yq_industry_contact_list_item_0":
                return R.layout.yq_industry_contact_list_item;
            case "layout/yq_industry_contract_item_0":
                return R.layout.yq_industry_contract_item;
            case "layout/yq_industry_copyright_list_item_0":
                return R.layout.yq_industry_copyright_list_item;
            case "layout/yq_industry_distribute_activity_0":
                return R.layout.yq_industry_distribute_activity;
            case "layout/yq_industry_education_activity_0":
                return R.layout.yq_industry_education_activity;
            case "layout/yq_industry_education_list_item_0":
                return R.layout.yq_industry_education_list_item;
            case "layout/yq_industry_enterprise_base_activity_0":
                return R.layout.yq_industry_enterprise_base_activity;
            case "layout/yq_industry_enterprise_list_item_0":
                return R.layout.yq_industry_enterprise_list_item;
            case "layout/yq_industry_enterprise_main_activity_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_industry_enterprise_main_activity_0":
                return R.layout.yq_industry_enterprise_main_activity;
            case "layout/yq_industry_file_type_item_0":
                return R.layout.yq_industry_file_type_item;
            case "layout/yq_industry_main_activity_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_industry_main_activity_0":
                return R.layout.yq_industry_main_activity;
            case "layout/yq_industry_output_activity_0":
                return R.layout.yq_industry_output_activity;
            case "layout/yq_industry_output_item_0":
                return R.layout.yq_industry_output_item;
            case "layout/yq_industry_output_list_first_item_0":
                return R.layout.yq_industry_output_list_first_item;
            case "layout/yq_industry_output_list_item_0":
                return R.layout.yq_industry_output_list_item;
            case "layout/yq_industry_patent_list_item_0":
                return R.layout.yq_industry_patent_list_item;
            case "layout/yq_industry_pay_list_item_0":
                return R.layout.yq_industry_pay_list_item;
            case "layout/yq_industry_project_list_item_0":
                return R.layout.yq_industry_project_list_item;
            case "layout/yq_industry_record_list_item_0":
                return R.layout.yq_industry_record_list_item;
            case "layout/yq_industry_record_main_activity_0":
                return R.layout.yq_industry_record_main_activity;
            case "layout/yq_industry_record_type_item_0":
                return R.layout.yq_industry_record_type_item;
            case "layout/yq_industry_rule_list_item_0":
                return R.layout.yq_industry_rule_list_item;
            case "layout/yq_industry_service_list_item_0":
                return R.layout.yq_industry_service_list_item;
            case "layout/yq_industry_tax_header_item_0":
                return R.layout.yq_industry_tax_header_item;
            case "layout/yq_industry_tax_list_first_item_0":
                return R.layout.yq_industry_tax_list_first_item;
            case "layout/yq_industry_tax_list_item_0":
                return R.layout.yq_industry_tax_list_item;
            case "layout/yq_industry_trademark_list_item_0":
                return R.layout.yq_industry_trademark_list_item;
            case "layout/yq_industry_typecount_activity_0":
                return R.layout.yq_industry_typecount_activity;
            case "layout/yq_parttimer_company_list_item_0":
                return R.layout.yq_parttimer_company_list_item;
            case "layout/yq_property_area_center_layout_0":
                return R.layout.yq_property_area_center_layout;
            case "layout/yq_property_area_center_type_item_0":
                return R.layout.yq_property_area_center_type_item;
            case "layout/yq_property_area_type_item_0":
                return R.layout.yq_property_area_type_item;
            case "layout/yq_property_board_head_item_0":
                return R.layout.yq_property_board_head_item;
            case "layout/yq_property_contract_manager_item_0":
                return R.layout.yq_property_contract_manager_item;
            case "layout/yq_property_contract_warn_item_0":
                return R.layout.yq_property_contract_warn_item;
            case "layout/yq_property_hand_activity_0":
                return R.layout.yq_property_hand_activity;
            case "layout/yq_property_hand_edit_dialog_0":
                return R.layout.yq_property_hand_edit_dialog;
            case "layout/yq_property_main_activity_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_property_main_activity_0":
                return R.layout.yq_property_main_activity;
            case "layout/yq_property_meter_box_activity_0":
                return R.layout.yq_property_meter_box_activity;
            case "layout/yq_property_meter_box_date_item_0":
                return R.layout.yq_property_meter_box_date_item;
            case "layout/yq_property_meter_box_list_item_0":
                return R.layout.yq_property_meter_box_list_item;
            case "layout/yq_property_meter_type_list_item_0":
                return R.layout.yq_property_meter_type_list_item;
            case "layout/yq_property_metexbox_edit_dialog_0":
                return R.layout.yq_property_metexbox_edit_dialog;
            case "layout/yq_property_reading_list_item_0":
                return R.layout.yq_property_reading_list_item;
            case "layout/yq_property_receivable_activity_0":
                return R.layout.yq_property_receivable_activity;
            case "layout/yq_property_receivable_item_0":
                return R.layout.yq_property_receivable_item;
            case "layout/yq_property_recently_relet_list_item_0":
                return R.layout.yq_property_recently_relet_list_item;
            case "layout/yq_property_record_online_activity_0":
                return R.layout.yq_property_record_online_activity;
            case "layout/yq_property_record_online_item_0":
                return R.layout.yq_property_record_online_item;
            case "layout/yq_property_rent_left_item_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_property_rent_left_item_0":
                return R.layout.yq_property_rent_left_item;
            case "layout/yq_property_rent_main_activity_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_property_rent_main_activity_0":
                return R.layout.yq_property_rent_main_activity;
            case "layout/yq_property_rent_right_item_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_property_rent_right_item_0":
                return R.layout.yq_property_rent_right_item;
            case "layout/yq_property_repair_activity_0":
                return R.layout.yq_property_repair_activity;
            case "layout/yq_property_repair_list_item_0":
                return R.layout.yq_property_repair_list_item;
            case "layout/yq_property_repair_sun_type_item_0":
                return R.layout.yq_property_repair_sun_type_item;
            case "layout/yq_property_repair_type_item_0":
                return R.layout.yq_property_repair_type_item;
            case "layout/yq_property_repari_list_activity_0":
                return R.layout.yq_property_repari_list_activity;
            case "layout/yq_property_source_list_item_0":
                return R.layout.yq_property_source_list_item;
            case "layout/yq_property_unrent_list_item_0":
                return R.layout.yq_property_unrent_list_item;
            case "layout/yq_service_activity_detail_activity_0":
                return R.layout.yq_service_activity_detail_activity;
            case "layout/yq_service_activity_detail_append_item_0":
                return R.layout.yq_service_activity_detail_append_item;
            case "layout/yq_service_activity_detail_comment_item_0":
                return R.layout.yq_service_activity_detail_comment_item;
            case "layout/yq_service_activity_detail_people_item_0":
                return R.layout.yq_service_activity_detail_people_item;
            case "layout/yq_service_activity_detail_reply_item_0":
                return R.layout.yq_service_activity_detail_reply_item;
            case "layout/yq_service_activity_detail_user_item_0":
                return R.layout.yq_service_activity_detail_user_item;
            case "layout/yq_service_activity_list_item_0":
                return R.layout.yq_service_activity_list_item;
            case "layout/yq_service_analyse_activity_0":
                return R.layout.yq_service_analyse_activity;
            case "layout/yq_service_analyse_chart_item_0":
                return R.layout.yq_service_analyse_chart_item;
            case "layout/yq_service_analyse_list_item_0":
                return R.layout.yq_service_analyse_list_item;
            case "layout/yq_service_announcement_list_item_0":
                return R.layout.yq_service_announcement_list_item;
            case "layout/yq_service_append_activity_0":
                return R.layout.yq_service_append_activity;
            case "layout/yq_service_askonline_activity_0":
                return R.layout.yq_service_askonline_activity;
            case "layout/yq_service_askonline_detail_activity_0":
                return R.layout.yq_service_askonline_detail_activity;
            case "layout/yq_service_askonline_detail_head_item_0":
                return R.layout.yq_service_askonline_detail_head_item;
            case "layout/yq_service_askonline_detail_item_0":
                return R.layout.yq_service_askonline_detail_item;
            case "layout/yq_service_askonline_list_item_0":
                return R.layout.yq_service_askonline_list_item;
            case "layout/yq_service_deal_center_activity_0":
                return R.layout.yq_service_deal_center_activity;
            case "layout/yq_service_deal_center_head_fragment_0":
                return R.layout.yq_service_deal_center_head_fragment;
            case "layout/yq_service_deal_center_head_item_0":
                return R.layout.yq_service_deal_center_head_item;
            case "layout/yq_service_deal_center_list_item_0":
                return R.layout.yq_service_deal_center_list_item;
            case "layout/yq_service_distribute_activity_0":
                return R.layout.yq_service_distribute_activity;
            case "layout/yq_service_distribute_chart_item_0":
                return R.layout.yq_service_distribute_chart_item;
            case "layout/yq_service_distribute_list_item_0":
                return R.layout.yq_service_distribute_list_item;
            case "layout/yq_service_latest_ask_list_item_0":
                return R.layout.yq_service_latest_ask_list_item;
            case "layout/yq_service_main_activity_0":
            case "layout-w1080dp-h1800dp-mdpi/yq_service_main_activity_0":
                return R.layout.yq_service_main_activity;
            case "layout/yq_service_news_center_activity_0":
                return R.layout.yq_service_news_center_activity;
            case "layout/yq_service_news_list_item_0":
                return R.layout.yq_service_news_list_item;
            case "layout/yq_service_quality_activity_0":
                return R.layout.yq_service_quality_activity;
            case "layout/yq_service_quality_list_item_0":
                return R.layout.yq_service_quality_list_item;
            case "layout/yq_service_track_ask_list_item_0":
                return R.layout.yq_service_track_ask_list_item;
            case "layout/yq_service_tutor_ask_detail_activity_0":
                return R.layout.yq_service_tutor_ask_detail_activity;
            case "layout/yq_service_tutor_ask_list_item_0":
                return R.layout.yq_service_tutor_ask_list_item;
            case "layout/yq_service_tutor_detail_activity_0":
                return R.layout.yq_service_tutor_detail_activity;
            case "layout/yq_service_tutor_list_item_0":
                return R.layout.yq_service_tutor_list_item;
            case "layout/yq_service_tutor_vistor_list_item_0":
                return R.layout.yq_service_tutor_vistor_list_item;
            case "layout/yq_service_user_join_activity_0":
                return R.layout.yq_service_user_join_activity;
            case "layout/yq_two_list_activity_0":
                return R.layout.yq_two_list_activity;
            case "layout/yq_wy_area_center_layout_0":
                return R.layout.yq_wy_area_center_layout;
            case "layout/yq_wy_contract_manager_item_0":
                return R.layout.yq_wy_contract_manager_item;
            case "layout/yq_wy_contract_warn_item_0":
                return R.layout.yq_wy_contract_warn_item;
            case "layout/yq_wy_main_activity_0":
                return R.layout.yq_wy_main_activity;
            case "layout/yq_wy_meter_box_list_item_0":
                return R.layout.yq_wy_meter_box_list_item;
            case "layout/yq_wy_meter_type_list_item_0":
                return R.layout.yq_wy_meter_type_list_item;
            case "layout/yq_wy_metexbox_edit_dialog_0":
                return R.layout.yq_wy_metexbox_edit_dialog;
            case "layout/yq_wy_receivable_item_0":
                return R.layout.yq_wy_receivable_item;
            case "layout/yq_wy_recently_relet_list_item_0":
                return R.layout.yq_wy_recently_relet_list_item;
            case "layout/yq_wy_record_center_list_item_0":
                return R.layout.yq_wy_record_center_list_item;
            case "layout/yq_wy_record_online_activity_0":
                return R.layout.yq_wy_record_online_activity;
            case "layout/yq_wy_record_room_list_item_0":
                return R.layout.yq_wy_record_room_list_item;
            case "layout/yq_wy_source_list_item_0":
                return R.layout.yq_wy_source_list_item;
            default:
                return 0;
        }
    }

    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
