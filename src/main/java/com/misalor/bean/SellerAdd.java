/*
 * Request body for a seller application, with name, phone and address as strings. It does not
 * extend Result and has only getters and setters.
 */
package com.misalor.bean;

/**
 * 商家入驻申请
 */
public class SellerAdd {

    private String Name;
    private String Phone;
    private String Address;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }
}
