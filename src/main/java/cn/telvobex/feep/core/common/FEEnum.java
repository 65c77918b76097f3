/*
 * Translates integer codes to and from constants of the nested enums. Every nested enum stores one
 * fixed int per constant and exposes it through getValue(), which is the outgoing direction. Each
 * static to* method is the reverse: it scans that enum's values() for the first constant whose
 * code equals the argument and returns null when none does. The methods keep no state and share
 * nothing, so they can be called in any order. FileType is the only enum without a to* method
 * here.
 */
package cn.telvobex.feep.core.common;

public class FEEnum {

    //---------------int转对应枚举 封装---------------------------------------------------
    public static CollaborationType toCollaborationType(int i) {
        // Starts as null so that an int matching no constant falls through the loop and is
        // returned as null. A caller that switches on or dereferences the result then gets a
        // NullPointerException for an unknown code.
        CollaborationType result = null;
        // values() returns a fresh copy of the constants in declaration order on every call, so
        // each lookup costs one array allocation plus a linear scan; with two constants here that
        // is at most two comparisons.
        CollaborationType[] elements = CollaborationType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            CollaborationType e = elements[j];
            // Compares against the declared code, not ordinal(), so a code need not match its
            // constant's position. The first declared match wins and break ends the scan: 1
            // returns CollaborationTypeForm, while 2 or -1 return null.
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Same scan as toCollaborationType. ModuleItemType codes run from -2 to 10011 with gaps (11,
     * 15, 24 and 25 among them), so indexing values() by code would not work; 11 returns null and
     * 10011 returns ModuleItemTypeDefault.
     */
    public static ModuleItemType toModuleItemType(int i) {
        ModuleItemType result = null;
        ModuleItemType[] elements = ModuleItemType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            ModuleItemType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * ListRequestType declares its codes out of numeric order, with -2 between 19 and 22, which
     * the value scan handles; unused codes such as 9 to 13, 20 and 21 return null.
     */
    public static ListRequestType toListRequestType(int i) {
        ListRequestType result = null;
        ListRequestType[] elements = ListRequestType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            ListRequestType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * NodePermission codes are single bits, but this matches only exact values: 4 gives
     * NodePermissionTermination, whereas a combined mask such as 3 (0x01 | 0x02) matches no
     * constant and returns null, so a mask cannot be decoded through this method.
     */
    public static NodePermission toNodePermission(int i) {
        NodePermission result = null;
        NodePermission[] elements = NodePermission.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            NodePermission e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Only 0 and 1 are defined, so any other int returns null.
     */
    public static NodeState toNodeState(int i) {
        NodeState result = null;
        NodeState[] elements = NodeState.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            NodeState e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * SendDoRequestType has no constants for 8 and 9, so those codes return null, as does anything
     * below 0 or above 11.
     */
    public static SendDoRequestType toSendDoRequestType(int i) {
        SendDoRequestType result = null;
        SendDoRequestType[] elements = SendDoRequestType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            SendDoRequestType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Only 0 and 3 are defined, so 1, 2 and every other int return null.
     */
    public static FormExitRequestType toFormExitRequestType(int i) {
        FormExitRequestType result = null;
        FormExitRequestType[] elements = FormExitRequestType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            FormExitRequestType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }


    /**
     * Codes 0 to 5 happen to be contiguous, yet the lookup still matches by value, so it stays
     * correct if the constants are reordered.
     */
    public static FormRequestType toFormRequestType(int i) {
        FormRequestType result = null;
        FormRequestType[] elements = FormRequestType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            FormRequestType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Codes 0 to 3 resolve to the FormDealType-named constants declared in FormNodeType; any other
     * int returns null.
     */
    public static FormNodeType toFormNodeType(int i) {
        FormNodeType result = null;
        FormNodeType[] elements = FormNodeType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            FormNodeType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * The negative codes -1 and -2 resolve like any other; 11 has no constant, so it returns null,
     * as does anything outside -2 to 10 and 12.
     */
    public static FormUiControlType toFormUiControlType(int i) {
        FormUiControlType result = null;
        FormUiControlType[] elements = FormUiControlType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            FormUiControlType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }


    /**
     * -1 resolves to JSActionTypeError like any defined code, while 2, values below -1 and values
     * above 5 return null.
     */
    public static JSActionType toJSActionType(int i) {
        JSActionType result = null;
        JSActionType[] elements = JSActionType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            JSActionType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Codes 0 to 4 resolve; any other int returns null.
     */
    public static FormNullCheckResult toFormNullCheckResult(int i) {
        FormNullCheckResult result = null;
        FormNullCheckResult[] elements = FormNullCheckResult.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            FormNullCheckResult e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Codes 0 to 5 resolve; any other int returns null.
     */
    public static AddressBookItemType toAddressBookItemType(int i) {
        AddressBookItemType result = null;
        AddressBookItemType[] elements = AddressBookItemType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            AddressBookItemType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Code 2 resolves to AddressBookItemTypeAuthority, which is a member of AddressBookFilterType
     * despite its prefix; anything outside 0 to 2 returns null.
     */
    public static AddressBookFilterType toAddressBookFilterType(int i) {
        AddressBookFilterType result = null;
        AddressBookFilterType[] elements = AddressBookFilterType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            AddressBookFilterType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Codes 0 to 4 resolve; any other int returns null.
     */
    public static ReportDetailsType toReportDetailsType(int i) {
        ReportDetailsType result = null;
        ReportDetailsType[] elements = ReportDetailsType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            ReportDetailsType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Codes 0 to 2 resolve; any other int returns null.
     */
    public static ReplyType toReplyType(int i) {
        ReplyType result = null;
        ReplyType[] elements = ReplyType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            ReplyType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Codes 0 to 3 resolve; any other int returns null.
     */
    public static LocationType toLocationType(int i) {
        LocationType result = null;
        LocationType[] elements = LocationType.values();
        int length = elements.length;
        for (int j = 0; j < length; j++) {
            LocationType e = elements[j];
            if (i == e.getValue()) {
                result = e;
                break;
            }
        }
        return result;
    }

    //----------------定义枚举类型 由int转为enum---------------------------------------------
    //文件类型
    public enum FileType {
        /**
         * FileType codes 0 to 8 are read only outward through getValue(), since no to* method here
         * converts an int back into a FileType.
         */
        FileTypeDefault(0),
        FileTypePIC(1),
        FileTypeAUDIO(2),
        FileTypeVEDIO(3),
        FileTypeDOCUMENT(4),
        FileTypeExcel(5),
        FileTypePDF(6),
        FileTypeCollaboration(7),   //协同文件
        FileTypeMeeting(8);         //会议文件

        /**
         * The same private final value and getValue() pair repeats in every enum below; it is the
         * only link between a constant and its code, and it is what the to* methods compare
         * against.
         */
        private final int value;

        FileType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * 协同type
     */
    public enum CollaborationType {
        CollaborationTypeCollaboration(0),
        CollaborationTypeForm(1);

        private final int value;

        CollaborationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //模块类型
    public enum ModuleItemType {
        /**
         * Declaration order is not numeric order (48 comes before 47), and the last constant jumps
         * to 10011. Reordering constants leaves toModuleItemType unchanged, but editing a number
         * changes which constant that code returns.
         */
        ModuleItemTypeSystem(-2),
        ModuleItemTypeUnsupport(-1),
        ModuleItemTypeToDo(0),
        ModuleItemTypeDone(1),
        ModuleItemTypeTrace(2),
        ModuleItemTypeToSend(3),
        ModuleItemTypeSended(4),
        ModuleItemTypeNews(5),
        ModuleItemTypeAnnouncement(6),
        ModuleItemTypeAddressBook(7),
        ModuleItemTypeNewCollaboration(8),
        ModuleItemTypeMeeting(9),
        ModuleItemTypeNewForm(10),
        ModuleItemTypeWQT(12),
        ModuleItemTypeReport(13),
        ModuleItemTypeWorkPlan(14),
        ModuleItemTypeINBOX(16),
        ModuleItemTypeOUTBOX(17),
        ModuleItemTypeNewNotice(18),
        ModuleItemTypeHistoryNotice(19),
        ModuleItemTypeHandWrite(20),
        ModuleItemTypeLocation(21),
        ModuleItemTypeLocationHistory(22),
        ModuleItemTypeAssociates(23),
        ModuleItemTypeDRAFTBOX(26),
        ModuleItemTypeNewAddressBook(30),
        ModuleItemTypeKnowledge(35),
        ModuleItemTypeVote(36),
        ModuleItemTypeSchedule(37),
        ModuleItemTypeActivity(38),
        ModuleItemTypeHeadlinesActivity(39),
        ModuleItemTypeCollaboration(42),
        ModuleItemTypeCRM(43),
        ModuleItemTypeApproval(44),
        ModuleItemTypedudu(45),
        ModuleItemTypeMail(46),
        ModuleItemTypeSalary(48),
        ModuleItemTypeBlog(47),


        /**
         * Codes must stay unique across the whole enum; if two constants shared a value,
         * toModuleItemType would only ever return the one declared first.
         */
        YQModuleItemTypeBusimess(200),
        YQModuleItemTypeBusimessMemorandum(201),
        YQModuleItemTypeHall(202),

        ModuleItemTypeDefault(10011);

        private final int value;

        ModuleItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //请求列表类型
    public enum ListRequestType {
        ListRequestTypeToDo(0),
        ListRequestTypeDone(1),
        ListRequestTypeTrace(2),
        ListRequestTypeToSend(3),
        ListRequestTypeSended(4),
        ListRequestTypeNews(5),
        ListRequestTypeAnnouncement(6),
        ListRequestTypeMeeting(7),
        ListRequestTypeReport(8),
        ListRequestTypeOthersWorkPlan(14),
        ListRequestTypeMyWorkPlan(15),
        ListRequestTypeEmail(16),
        ListRequestTypeEmailOutbox(17),
        ListRequestTypeNewNotice(18),
        ListRequestTypeHistoryNotice(19),
        /**
         * Declared mid-list with the only negative code; toListRequestType(-2) still finds it
         * because the scan covers every constant.
         */
        ListRequestTypeSystem(-2),
        ListRequestTypeLocationHistory(22),
        ListRequestTypeToDoDispatch(23),
        ListRequestTypeToDoNornal(24),
        ListRequestTypeToDoRead(25),
        ListRequestTypeEmailDraftbox(26),
        ListRequestTypeKnowledge(35),
        ListRequestTypeVote(36),
        ListRequestTypeSchedule(37),
        ListRequestTypeActivity(38);

        private final int value;

        ListRequestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //节点权限
    public enum NodePermission {
        /**
         * Each code is a distinct power of two, so permissions can be combined with | and tested
         * with (mask & p.getValue()) != 0; for example 0x01 | 0x08 gives 9, and 9 & 0x08 is
         * nonzero.
         */
        NodePermissionForward(0x01),
        NodePermissionRollback(0x02),
        NodePermissionTermination(0x04),
        NodePermissionAddSign(0x08);

        private final int value;

        NodePermission(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //节点状态
    public enum NodeState {
        NodeStateNoCheck(0),
        NodeStateChecked(1);

        private final int value;

        NodeState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //发送、办理、转发等请求
    public enum SendDoRequestType {
        /**
         * Codes skip from 7 to 10, so 8 and 9 have no constant.
         */
        SendDoRequestTypeCollaborationSendDo(0),
        SendDoRequestTypeCollaborationDealWith(1),
        SendDoRequestTypeCollaborationForwarding(2),
        SendDoRequestTypeCollaborationAdditional(3),
        SendDoRequestTypeCollaborationReturn(4),
        SendDoRequestTypeCollaborationReplyOthers(5),
        SendDoRequestTypeToggleState(6),    //切换状态
        SendDoRequestTypeToggleSendedAdditional(7),
        SendDoRequestTypeTs(10),
        SendDoRequestTypeAddBody(11);

        private final int value;

        SendDoRequestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum FormExitRequestType {
        FormExitRequestTypeSendDo(0),
        FormExitRequestTypeNew(3);

        private final int value;

        FormExitRequestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //表单请求类型
    public enum FormRequestType {
        FormRequestTypeSendDo(0),
        FormRequestTypeReturn(1),
        FormRequestTypeDealtWithLater(2),
        FormRequestTypeAdditional(3),
        FormRequestTypeToggleState(4),
        FormRequestTypeNew(5);

        private final int value;

        FormRequestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum FormNodeType
    {
        FormDealTypeNormal(0),
        FormDealTypeAdditional(1),
        FormDealTypeCirculated(2),
        FormDealTypeCopyTo(3);

        private final int value;

        FormNodeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //移动表单提供的 UI元素
    public enum FormUiControlType
    {
        /**
         * Declaration order is not numeric here either: -1 and -2 follow 10, and 12 comes last;
         * the value-based lookup does not depend on that order.
         */
        FormUiControlTypeDate(0),
        FormUiControlTypePersionNode(1),
        FormUiControlTypeAttachment(2),
        FormUiControlTypeLinked(3),
        FormUiControlTypeMultimediaAttachment(4),
        FormUiControlTypeReference(5),
        FormUiControlTypeMeetingBoard(6),
        FormUiControlTypeCommonWords(7),
        FormUiControlTypeRecord(8),
        FormUiControlTypeContacts(9),
        FormUiControlTypeOpenAttachment(10),
        FormUiControlTypeError(-1),
        FormUiControlTypebreak(-2),
        FormUiControlTypeGetFormData(12);

        private final int value;

        FormUiControlType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //事件触发类型
    public enum JSActionType
    {
        JSActionTypeError(-1),
        JSActionTypeCheck(0),
        JSActionTypeSend(1),
        JSActionTypeSearch(3),
        JSActionTypeGetData(4),
        JSActionPushFormData(5);                   //推出表单数据

        private final int value;

        JSActionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum FormNullCheckResult
    {
        FormNullCheckResultNull(0),
        FormNullCheckResultNonNull(1),
        FormNullCheckResultExistData(2),
        FormNullCheckResultNonFormID(3),
        FormNullCheckResultOther(4);

        private final int value;

        FormNullCheckResult(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AddressBookItemType
    {
        AddressBookItemTypeDefault(0),
        AddressBookItemTypePerson(1),
        AddressBookItemTypeDepartment(2),
        AddressBookItemTypePosition(3),
        AddressBookItemTypeCompany(4),
        AddressBookItemTypeDataSourceDepartment(5);

        private final int value;

        AddressBookItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AddressBookFilterType
    {
        AddressBookFilterTypeRegister(0),
        AddressBookFilterTypeOrganization(1),
        AddressBookItemTypeAuthority(2);

        private final int value;

        AddressBookFilterType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ReportDetailsType
    {
        ReportDetailsTypeAreaGraph(0),
        ReportDetailsTypeHistogram(1),
        ReportDetailsTypePieChart(2),
        ReportDetailsTypeGraph(3),
        ReportDetailsTypePieForm(4); //饼状表格

        private final int value;

        ReportDetailsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    //回复类型
    public enum ReplyType {
        ReplyTypeCollaboration(0),
        ReplyTypeMeeting(1),
        ReplyTypeWorkPlan(2);

        private final int value;

        ReplyType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LocationType {
        LocationLocus(0),
        LocationPerson(1),
        LocationDate(2),
        LocationWorkingTime(3);

        private final int value;

        LocationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
