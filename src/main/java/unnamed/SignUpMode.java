/*
 * Describes the two sign-up screen modes. Each mode carries a numeric id, string resources for
 * title, label, hint and tip, a page name and an API action string, and fromId looks up a mode by
 * its id. The setters change the shared enum constant, so each change is seen everywhere that
 * constant is used.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

public enum SignUpMode {
    SignUp(0, R.string.sing_up_title, R.string.sign_up_success, R.string.sign_up_fail,
            R.string.sign_up_login_in, "register_verify_phone", "register"),
    ForgerPassword(1, R.string.sing_up_forget_password, R.string.new_password_success,
            R.string.new_password_fail, R.string.new_password_login_in,
            "retrieve_password", "password_dogetpassword");

    /**
     * Linear search over values(). An unknown id such as 2 throws IllegalStateException rather
     * than returning null.
     */
    public static SignUpMode fromId(int id) {
        for (SignUpMode signUpMode : values()) {
            if (signUpMode.getTypeId() == id) {
                return signUpMode;
            }
        }
        throw new IllegalStateException("not fund this type");
    }

    /**
     * Value matched by fromId: 0 for SignUp and 1 for ForgerPassword.
     */
    private int typeId;
    private int titleRes;
    private int labelRes;
    private int hintRes;
    private int tipRes;
    private String pageName;
    private String apiAction;

    SignUpMode(int typeId, int titleRes, int labelRes, int hintRes, int tipRes, String pageName,
               String apiAction) {
        this.typeId = typeId;
        this.titleRes = titleRes;
        this.labelRes = labelRes;
        this.hintRes = hintRes;
        this.tipRes = tipRes;
        this.pageName = pageName;
        this.apiAction = apiAction;
    }

    public int getTypeId() {
        return typeId;
    }

    /**
     * If this is set to another constant's id, fromId returns whichever of the two is declared
     * first.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public void setLabelRes(int labelRes) {
        this.labelRes = labelRes;
    }

    public int getHintRes() {
        return hintRes;
    }

    public void setHintRes(int hintRes) {
        this.hintRes = hintRes;
    }

    public int getTipRes() {
        return tipRes;
    }

    public void setTipRes(int tipRes) {
        this.tipRes = tipRes;
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getApiAction() {
        return apiAction;
    }
}
