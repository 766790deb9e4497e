/*
 * Immutable record of one service outlet. Every field is final, set once by the constructor and
 * exposed only through a getter, so changing any value means building a new instance. Nothing is
 * computed or checked here.
 */
package com.daldetro.ebz.city.model;

/**
 * 一个 1+N 服务网点：所在省市、类别（医/食/住/行/用/玩）、名称、地址、电话，各卡级别的优惠与服务范围。
 */
public class AddressItem {
    private final String province;
    private final String city;
    private final String type;
    private final String name;
    private final String address;
    private final String phone;
    private final String zuanshika;
    private final String jinka;
    private final String yinka;
    private final String guibinka;
    private final String guoshouheka;
    private final String serviceRange;

    /**
     * All twelve parameters are Strings taken by position, so arguments must follow the declared
     * field order exactly; swapping two of them still compiles. Values, including null, are stored
     * as given.
     */
    public AddressItem(String province, String city, String type, String name, String address, String phone, String zuanshika, String jinka, String yinka, String guibinka, String guoshouheka, String serviceRange) {
        this.province = province;
        this.city = city;
        this.type = type;
        this.name = name;
        this.address = address;
        this.phone = phone;
        this.zuanshika = zuanshika;
        this.jinka = jinka;
        this.yinka = yinka;
        this.guibinka = guibinka;
        this.guoshouheka = guoshouheka;
        this.serviceRange = serviceRange;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getZuanshika() {
        return zuanshika;
    }

    public String getJinka() {
        return jinka;
    }

    public String getYinka() {
        return yinka;
    }

    public String getGuibinka() {
        return guibinka;
    }

    public String getGuoshouheka() {
        return guoshouheka;
    }

    public String getServiceRange() {
        return serviceRange;
    }
}
