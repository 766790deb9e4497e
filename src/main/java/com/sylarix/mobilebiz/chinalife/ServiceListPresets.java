/*
 * Holds the two preset service lists as static fields, built once when the class loads.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobilebiz.chinalife.bean.ServiceList;

import java.util.List;

public class ServiceListPresets {
    public static final List<ServiceList> mainServices = new MainServiceList();
    public static final List<ServiceList> extraServices = new ExtraServiceList();
}
