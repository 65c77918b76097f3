package cn.telvobex.feep.addressbook.model;

public class Position {
    public String id;
    public String position;

    public Position(String id, String position) {
        this.id = id;
        this.position = position;
    }
}
