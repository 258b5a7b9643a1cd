/*
 * Holds six dashboard values, Total among them, as plain strings; nothing here parses them or
 * checks that Total agrees with the others.
 */
package com.zenraria.response;

public class HomeDashboardData {
    public String OWA ;
    public String WIP ;
    public String Closed ;
    public String Open ;
    public String PC ;
    public String Total ;

    public String getClosed() {
        return Closed;
    }

    public void setClosed(String closed) {
        Closed = closed;
    }

    public String getOpen() {
        return Open;
    }

    public void setOpen(String open) {
        Open = open;
    }

    public String getOWA() {
        return OWA;
    }

    public void setOWA(String OWA) {
        this.OWA = OWA;
    }

    public String getPC() {
        return PC;
    }

    public void setPC(String PC) {
        this.PC = PC;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getWIP() {
        return WIP;
    }

    public void setWIP(String WIP) {
        this.WIP = WIP;
    }
}
