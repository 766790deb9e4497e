/*
 * Builds at construction a fixed list of ten ServiceList entries, all with databaseExist true and
 * showDelete false. Five name an activity class and set hasClass true. The other five set an empty
 * intent class and hasClass false, so the flag is what separates entries that can open an activity
 * from those that cannot.
 */
package com.sylarix.mobilebiz.chinalife;

import com.sylarix.mobilebiz.chinalife.bean.ServiceList;

import java.util.ArrayList;

class MainServiceList extends ArrayList<ServiceList> {
    /**
     * Fixed because ArrayList is Serializable; the number has no further meaning.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Variable suffixes do not follow add order: service206 is added before service205, and only
     * the add sequence decides list position.
     */
    MainServiceList() {
        ServiceList service101 = new ServiceList();
        service101.setIcon("tab_yizhangtong");
        service101.setName("一账通");
        // Entries without an activity set an empty intentClass together with hasClass false; keep
        // the two in step when adding one.
        service101.setIntentClass("");
        service101.setHasClass(false);
        // databaseExist true makes ServiceListAdapter draw this entry's checkbox checked, unlike
        // every ExtraServiceList entry.
        service101.setDatabaseExist(true);
        // showDelete is false for every entry in this list and true for every entry in
        // ExtraServiceList.
        service101.setShowDelete(false);
        add(service101);

        ServiceList service102 = new ServiceList();
        service102.setIcon("tab_activate");
        service102.setName("激活卡");
        service102.setIntentClass(AcitvationCard.class.getName());
        service102.setHasClass(true);
        service102.setDatabaseExist(true);
        service102.setShowDelete(false);
        add(service102);

        ServiceList service201 = new ServiceList();
        service201.setIcon("tab_payment");
        service201.setName("综合支付");
        service201.setIntentClass(ProposalQuery.class.getName());
        service201.setHasClass(true);
        service201.setDatabaseExist(true);
        service201.setShowDelete(false);
        add(service201);

        ServiceList service202 = new ServiceList();
        service202.setIcon("tab_policy_query");
        service202.setName("保单查询");
        service202.setIntentClass(PolicyQueryStep1.class.getName());
        service202.setHasClass(true);
        service202.setDatabaseExist(true);
        service202.setShowDelete(false);
        add(service202);

        ServiceList service203 = new ServiceList();
        service203.setIcon("tab_ebz");
        service203.setName("e宝账");
        service203.setIntentClass("");
        service203.setHasClass(false);
        service203.setDatabaseExist(true);
        service203.setShowDelete(false);
        add(service203);

        ServiceList service204 = new ServiceList();
        service204.setIcon("tab_nianjinfuwu");
        service204.setName("年金服务");
        service204.setIntentClass("");
        service204.setHasClass(false);
        service204.setDatabaseExist(true);
        service204.setShowDelete(false);
        add(service204);

        ServiceList service206 = new ServiceList();
        service206.setIcon("tab_tel_us");
        service206.setName("人工服务");
        service206.setIntentClass("");
        service206.setHasClass(false);
        service206.setDatabaseExist(true);
        service206.setShowDelete(false);
        add(service206);

        ServiceList service205 = new ServiceList();
        service205.setIcon("ele_tubiao");
        service205.setName("电销产品");
        // Added after service206 in this list, so it appears after the entry built just above.
        service205.setIntentClass(ElectriCpinProduct.class.getName());
        service205.setHasClass(true);
        service205.setDatabaseExist(true);
        service205.setShowDelete(false);
        add(service205);

        ServiceList service207 = new ServiceList();
        service207.setIcon("tab_claims_query");
        service207.setName("理赔查询");
        service207.setIntentClass(ClaimQueryStep1.class.getName());
        service207.setHasClass(true);
        service207.setDatabaseExist(true);
        service207.setShowDelete(false);
        add(service207);

        ServiceList service208 = new ServiceList();
        service208.setIcon("tab_kaihu");
        service208.setName("快捷开户");
        service208.setIntentClass("");
        service208.setHasClass(false);
        service208.setDatabaseExist(true);
        service208.setShowDelete(false);
        add(service208);
    }
}
