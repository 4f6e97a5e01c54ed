// Stand-in for the Umeng social SDK (not served by any registry): a JSON answer of the Umeng server, parsed on construction.
package com.umeng.socialize.net.base;

import org.json.JSONObject;

public class SocializeReseponse {
    protected final JSONObject json;

    public SocializeReseponse(JSONObject json) {
        this.json = json;
        parse();
    }

    public void parse() {
    }
}
