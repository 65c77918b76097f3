package cn.telvobex.feep.addressbook.model;

public class PositionEvent {
    public Position position;
    public boolean isChanged;

    public PositionEvent(Position position, boolean isChanged) {
        this.position = position;
        this.isChanged = isChanged;
    }
}
