package com.hyphenate.chatui.model;

public class EmNotifierBean {
}
