/*
 * Builds server addresses by checking whether AppContext.getServerUrl() starts with "https" and
 * picking one of two fixed values for each endpoint. Most getters then pass the chosen string
 * through AppContext.rehost before returning it; getOauthPath does not. Every call writes the
 * chosen string to a static field before reading it, so nothing is cached between calls, and a
 * change to the server URL takes effect on the next call.
 */
package com.daldetro.ebz.common.app;

public class ServerUrls {
    private static String baseUrl;
    private static String oauthPath;
    /**
     * 60000 milliseconds, the same 60 seconds as AppPrefs.DEFAULT_TIMEOUT.
     */
    public static final int TIMEOUT_MS = 60000;
    public static final boolean ENABLED = true;
    private static String helpUrl;
    private static String homePageUrl;
    private static String bonusHistoryUrl;
    private static String wechatUrl;
    private static String policyDetailUrl;
    public static final String PREFERENCES_NAME = "client_preferences";

    public static String getBaseUrl() {
        // The prefix test is case-sensitive, so a server URL beginning with "HTTPS" takes the
        // second branch.
        if (AppContext.getServerUrl().startsWith("https")) {
            baseUrl = "https://eap.insurer.example:8089/eapapp/";
        } else {
            baseUrl = "http://203.0.113.10:7001/eapapp/";
        }
        return AppContext.rehost(baseUrl);
    }


    public static String getBonusHistoryUrl() {
        if(AppContext.getServerUrl().startsWith("https")) {
            bonusHistoryUrl = "http://wechat.insurer.example:8080/ecss/wechat/bonusHistory/index.html?src=phone&params=";
        } else {
            bonusHistoryUrl = "http://devhost.example:9993/ecss/wechat/bonusHistory/index.html?src=phone&params=";

        }
        return AppContext.rehost(bonusHistoryUrl);
    }

    public static String getWechatUrl() {
        if(AppContext.getServerUrl().startsWith("https")) {
            wechatUrl = "http://www.insurer.example/ocs/bonus/wechat.ebzentrance?signature=";
        } else {
            wechatUrl = "http://203.0.113.11:7011/ocs/bonus/wechat.ebzentrance?signature=";//EBZ接口地址

        }
        return AppContext.rehost(wechatUrl);
    }

    public static String getPolicyDetailUrl() {
        if(AppContext.getServerUrl().startsWith("https")) {
            policyDetailUrl = "http://wechat.insurer.example:8080/ecss/wechat/contract/query/policyDetailInfo/bonusHistoryInfo.html?src=phone&params=";
        } else {
            policyDetailUrl = "http://devhost.example:9993/ecss/wechat/contract/query/policyDetailInfo/bonusHistoryInfo.html?src=phone&params=";

        }
        return AppContext.rehost(policyDetailUrl);
    }

    /**
     * Both branches assign the same path, and it is returned without rehost, so the server URL
     * never changes the result.
     */
    public static String getOauthPath() {
        if(AppContext.getServerUrl().startsWith("https")) {
            oauthPath = "/ecisp-open/web/connect/oauth2/authorize";
        } else {
            oauthPath = "/ecisp-open/web/connect/oauth2/authorize";
        }
        return oauthPath;
    }

    public static String getHelpUrl() {
        if(AppContext.getServerUrl().startsWith("https")){
            helpUrl = "http://mobile.insurer.example:80/MobileAdapter/jsp/help/Q600.jsp";
        }else{
            // In the non-https case the help page is built from the configured server URL plus a
            // fixed path, so it follows whichever server is set.
            helpUrl = AppContext.getServerUrl() + "/" +"jsp/help/Q600.jsp";
        }
        return AppContext.rehost(helpUrl);
    }

    public static String getHomePageUrl() {
        if(AppContext.getServerUrl().startsWith("https")) {
            //正式环境地址
            homePageUrl = "https://pay.insurer.example/mobileapp/portal/loginControler/homePage.do?type=3&ecNo=";
        } else {
            //测试环境地址
            homePageUrl = "http://203.0.113.12:8090/mobileapp/portal/loginControler/homePage.do?type=3&ecNo=";
        }
        return AppContext.rehost(homePageUrl);
    }

    /**
     * Uses the same prefix test as every getter above, so it tells which branch those getters
     * take.
     */
    public static boolean isHttps(){
        return AppContext.getServerUrl().startsWith("https");
    }

}
