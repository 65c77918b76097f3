package cn.renvetia.model.protocol.property;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class PropertyRentRightResponse extends ResponseContent {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<ListBean.RoomsBean> rooms;
        private String building;

        public List<ListBean.RoomsBean> getRooms() {
            return rooms;
        }

        public String getBuilding() {
            return building;
        }

        public static class RoomsBean {
            private String areaUnit;
            private String status;
            private String customer;
            private String room;
            private String areas;

            public String getAreaUnit() {
                return areaUnit;
            }

            public String getStatus() {
                return status;
            }

            public String getCustomer() {
                return customer;
            }

            public String getRoom() {
                return room;
            }

            public String getAreas() {
                return areas;
            }
        }
    }
}
