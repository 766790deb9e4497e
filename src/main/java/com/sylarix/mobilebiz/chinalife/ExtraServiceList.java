/*
 * Builds at construction a fixed list of seven ServiceList entries, each naming an icon resource,
 * a label and the class name of the activity it opens. Every entry has hasClass true,
 * databaseExist false and showDelete true, the opposite of MainServiceList on the last two flags.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobilebiz.chinalife.bean.ServiceList;

import java.util.ArrayList;

class ExtraServiceList extends ArrayList<ServiceList> {
    /**
     * Fixed because ArrayList is Serializable; the value carries no other meaning.
     */
    private static final long serialVersionUID = 1L;

    /**
     * List position follows the order of the add calls, so reordering them reorders anything that
     * iterates this list.
     */
    ExtraServiceList() {
        ServiceList service101 = new ServiceList();
        // Icons are drawable names held as strings and resolved by name later (ServiceListAdapter
        // passes them to getDrawableResId), so a misspelt name is not caught at compile time.
        service101.setIcon("tab_service2");
        service101.setName("服务网点");
        // The name comes from a class literal, so renaming the activity updates it, while the
        // entry itself stores only a String.
        service101.setIntentClass(NetworkList.class.getName());
        service101.setHasClass(true);
        // Because databaseExist is false, ServiceListAdapter draws this entry's checkbox
        // unchecked.
        service101.setDatabaseExist(false);
        service101.setShowDelete(true);
        add(service101);

        ServiceList service102 = new ServiceList();
        service102.setIcon("tab_service_point2");
        service102.setName("服务指南");
        service102.setIntentClass(ServiceGuide.class.getName());
        service102.setHasClass(true);
        service102.setDatabaseExist(false);
        service102.setShowDelete(true);
        add(service102);

        ServiceList service103 = new ServiceList();
        service103.setIcon("tab_life_news2");
        service103.setName("示例新闻");
        service103.setIntentClass(NewsList.class.getName());
        service103.setHasClass(true);
        service103.setDatabaseExist(false);
        service103.setShowDelete(true);
        add(service103);

        ServiceList service104 = new ServiceList();
        service104.setIcon("tab_fun22");
        service104.setName("示例大讲堂");
        service104.setIntentClass(Knowledge.class.getName());
        service104.setHasClass(true);
        service104.setDatabaseExist(false);
        service104.setShowDelete(true);
        add(service104);

        ServiceList service105 = new ServiceList();
        service105.setIcon("tab_fun13");
        service105.setName("路况查询");
        service105.setIntentClass(RealTimeTraffic.class.getName());
        service105.setHasClass(true);
        service105.setDatabaseExist(false);
        service105.setShowDelete(true);
        add(service105);

        ServiceList service106 = new ServiceList();
        service106.setIcon("tab_fun161");
        service106.setName("保险知识");
        service106.setIntentClass(InsureKnowledge.class.getName());
        service106.setHasClass(true);
        service106.setDatabaseExist(false);
        service106.setShowDelete(true);
        add(service106);

        ServiceList service107 = new ServiceList();
        service107.setIcon("tab_fun7");
        service107.setName("关于示例");
        service107.setIntentClass(About.class.getName());
        service107.setHasClass(true);
        service107.setDatabaseExist(false);
        service107.setShowDelete(true);
        add(service107);
    }
}
