// Stand-in for haibuzou datepicker DPMode: how many dates a calendar view lets the user pick.
package com.haibuzou.datepicker.calendar.cons;

public enum DPMode {
    SINGLE, NONE
}
