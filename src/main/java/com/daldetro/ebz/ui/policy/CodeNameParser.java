/*
 * Splits a "code-name" string at its first hyphen into code and name, which the getters return.
 */
package com.daldetro.ebz.ui.policy;

class CodeNameParser
{
    final PolicyMtnHldCustInfoStepOneActivity activity;
    String code;
    String name;

    public CodeNameParser(PolicyMtnHldCustInfoStepOneActivity activity, String s)
    {
        this.activity = activity;
        // On null or empty input the constructor returns early and both fields stay null.
        if(s != null && s.length() > 0)
        {
            if(s.indexOf("-") > -1)
            {
                // A limit of 2 keeps later hyphens in the name: "01-A-B" gives code "01" and name
                // "A-B".
                String as[] = s.split("-", 2);
                code = as[0];
                name = as[1];
            } else
            {
                // Without a hyphen the whole string becomes the name and the code is empty.
                code = "";
                name = s;
            }
            return;
        } else
        {
            return;
        }
    }

    String getCode()
    {
        return code;
    }

    String getName()
    {
        return name;
    }
}
