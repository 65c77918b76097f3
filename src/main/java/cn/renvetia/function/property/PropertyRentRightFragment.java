/*
 * Shows the rent-right list of buildings and rooms for one area. The area id is stored in the
 * fragment arguments by the factory and copied once into a reused request. The response's nested
 * building-to-rooms structure is flattened into one list of typed rows for the adapter.
 */
package cn.renvetia.function.property;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.RentRightAdapter;
import cn.renvetia.model.protocol.property.PropertyRentRightRequest;
import cn.renvetia.model.protocol.property.PropertyRentRightResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PropertyRentRightFragment extends BaseRecyclerViewFragment {

    private PropertyRentRightRequest rentRightRequest;
    private PropertyRentRightResponse rentRightResponse;

    /**
     * The id goes into the arguments Bundle under the "id" key, which createListRequest reads
     * back. Arguments are kept by Android when the fragment is recreated, so the id survives that.
     */
    public static PropertyRentRightFragment newInstance(String id) {
        PropertyRentRightFragment fragment = new PropertyRentRightFragment();

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    private RentRightAdapter adapter;

    @Override
    public RequestContent createListRequest() {
        // The request is built only on first use and then returned unchanged, so every later load
        // sends the same area id.
        if (rentRightRequest == null) {
            rentRightRequest = new PropertyRentRightRequest();
            rentRightRequest.setAreaid(getArguments().getString("id"));
        }
        return rentRightRequest;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyRentRightResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new RentRightAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast relies on the response type declared in getListResponseClass. The last response
        // is kept in a field.
        rentRightResponse = (PropertyRentRightResponse) responseContent;
        List<RentRightItem> items = new ArrayList<>();
        // Flatten buildings and their rooms: type "0" is a building header, type "1" a room
        for (PropertyRentRightResponse.ListBean building : rentRightResponse.getList()) {
            RentRightItem buildingItem = new RentRightItem();
            RentRightItem roomItem;
            // The header row is added before the room check, so a building with no rooms still
            // appears. For example, building A with rooms r1 and r2 plus building B with none
            // gives the rows A, r1, r2, B.
            buildingItem.setType("0");
            buildingItem.setBuilding(building.getBuilding());
            items.add(buildingItem);
            if (building.getRooms().size() == 0) {
                continue;
            }
            for (PropertyRentRightResponse.ListBean.RoomsBean room : building.getRooms()) {
                roomItem = new RentRightItem();
                roomItem.setType("1");
                roomItem.setRoom(room);
                items.add(roomItem);
            }

        }

        return items;
    }

    /**
     * One row of the flattened list. Header rows (type "0") set only building, and room rows (type
     * "1") set only room, leaving the other field null.
     */
    public static class RentRightItem {
        public String type;
        public PropertyRentRightResponse.ListBean.RoomsBean room;
        public String building;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public PropertyRentRightResponse.ListBean.RoomsBean getRoom() {
            return room;
        }

        public void setRoom(PropertyRentRightResponse.ListBean.RoomsBean room) {
            this.room = room;
        }

        public String getBuilding() {
            return building;
        }

        public void setBuilding(String building) {
            this.building = building;
        }
    }
}
