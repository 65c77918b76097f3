package cn.telvobex.feep.robot.list;

import cn.telvobex.feep.core.common.FEEnum;

public class RobotListItem {
    public FEEnum.ListRequestType requestType;
    public FEEnum.ModuleItemType moduleType;
    public String businessId;
    public String messageId;
    public String title;
    public String sendUser;
    public String sendUserId;
    public String sendUserImg;
    public String sendTime;
    public String status;
    public boolean isNews;
}
