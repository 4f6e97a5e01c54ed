/*
 * Builds request parameters for the API. Account credentials come from the static login fields of
 * QNZApplication and go into a URL, an xUtils RequestParams body or an OkHttp form. Filter choices
 * from a FilterEntry go into a URL query.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.FilterEntry;
import com.lidroid.xutils.http.RequestParams;
import com.squareup.okhttp.FormEncodingBuilder;

public class ApiUrlParams {
    // 在网址中添加对应的账号信息
    public static String appendAccount(String url){
        // Expects url to already carry a query, since each parameter starts with &; both values
        // are URI-encoded.
        url+="&email="+Uri.encode(QNZApplication.loginName)+"&pwd="+Uri.encode(QNZApplication.password);

        return url;
    }
    // 在请求体中添加对应的账号信息，不放进网址
    public static RequestParams appendAccount(RequestParams params){
        params.addBodyParameter("email", QNZApplication.loginName);
        params.addBodyParameter("pwd", QNZApplication.password);
        return params;
    }
    public static FormEncodingBuilder appendAccount(FormEncodingBuilder form){
        // Adds the pair only when both values are non-empty; the other two overloads add them
        // unconditionally.
        if (!TextUtils.isEmpty(QNZApplication.loginName) && !TextUtils.isEmpty(QNZApplication.password)) {
            form.add("email", QNZApplication.loginName).add("pwd", QNZApplication.password);
        }
        return form;
    }
    // 根据筛选条件拼接请求参数
    public static String appendFilter(String url, FilterEntry filterEntry, int from_to){

        // 非特殊分类时逐项拼接 id 参数
        if(filterEntry.getCid()!=R.id.category_characteristic && filterEntry.getCid()!=R.id.category_purpose){
            url+= filterEntry.getCid()==0?"":"&catalog_id="+filterEntry.getCid();
            url+= filterEntry.getTid()==0?"":"&cata_type_id="+filterEntry.getTid();
            url+= filterEntry.getAid()==0?"":"&quan_id="+filterEntry.getAid();
        }else{
            // The value is the offset of tid from R.id.category_characteristic, so a tid one past
            // it gives 1.
            url+= (filterEntry.getCid()==R.id.category_characteristic?"&features_id=":"&objective_id=") + (filterEntry.getTid()-R.id.category_characteristic);
        }



        if(filterEntry.getFilterPosition().length>0){
            // Positions -1 and 0 add nothing; otherwise starC is the position plus 2, so position
            // 1 sends starC=3.
            url+= filterEntry.getFilterPosition()[0]==-1 || filterEntry.getFilterPosition()[0]==0?"":"&starC="+(filterEntry.getFilterPosition()[0]+2);
        }
        if(filterEntry.getFilterPosition().length>1){
            // Unlike index 0, position 0 is sent here; only -1 is skipped.
            url+= filterEntry.getFilterPosition()[1]==-1?"":"&pr="+filterEntry.getFilterPosition()[1];

        }
        return url;
    }
}
