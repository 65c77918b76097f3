package cn.telvobex.feep.addressbook.model;

public class DismissEvent {
}
