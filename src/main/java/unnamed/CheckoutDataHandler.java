/*
 * Gathers what an order form needs from separate replies into one CheckoutData: groupon detail,
 * payment ways and user account, plus the delivery address and delivery methods in delivery mode.
 * Each handled message stores its part, sets its loaded flag to 1 and calls submitIfReady. That
 * method passes the data to OrderFormActivity once every required flag is 1, whatever order the
 * replies arrive in. Any network or server error shows a toast and closes the activity. The detail
 * is read by Gson except its attr value, which is cut out of the raw text and parsed by hand into
 * option lists and a price grid.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.DeliveryEntry;
import com.priritec.qunongzhuang.entry.DeliveryReturnObject;
import com.priritec.qunongzhuang.entry.GrouponAttr;
import com.priritec.qunongzhuang.entry.GrouponDetailEntry;
import com.priritec.qunongzhuang.entry.PayWayEntry;
import com.priritec.qunongzhuang.entry.newEntry.DeliveryMethodObject;
import com.priritec.qunongzhuang.entry.newEntry.UserAccount;
import com.priritec.qunongzhuang.pay.OrderFormActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutDataHandler extends MessageHandler{
	public static final int MSG_GROUPON_DETAIL=13;
	public static final int MSG_PAY_WAY=14;
	public static final int MSG_USER_ACCOUNT=15;
	public static final int MSG_DELIVERY=16;
	public static final int MSG_DELIVERY_METHOD=17;
	private Activity activity;
	private CheckoutData orderFormData;
	private boolean deliveryMode=false;
	
	/**
	 * Each flag is 0 until its reply is handled and then 1, and nothing resets it. submitIfReady
	 * ANDs the flags bitwise, so a single 0 blocks the hand-over.
	 */
	private int accountLoaded=0;
	private int deliveryLoaded=0;
	private int detailLoaded=0;
	private int payWayLoaded=0;
	private int deliveryMethodLoaded=0;
	
	public CheckoutDataHandler(Activity activity,boolean deliveryMode){
		this.activity=activity;
		this.deliveryMode=deliveryMode;
		orderFormData=new CheckoutData();
	}
	
	/**
	 * Reads price, limit, format and score for one pair of option ids from keys built from both
	 * ids. For example, ids "3" and "0" read attr_price_3_0, attr_limit_num_3_0,
	 * attr_price_3_0_format and attr_score_3_0. A JSONException is printed and the partly filled
	 * object is still returned.
	 */
	private static GrouponAttr.Compositeattraibute parseCompositeAttr(GrouponAttr attr,JSONObject jsonObject,String attr1,String attr2){
		GrouponAttr.Compositeattraibute compattr=attr.new Compositeattraibute();
		try {
			compattr.price=Float.parseFloat(jsonObject.getString("attr_price_"+attr1+"_"+attr2));
			compattr.number=jsonObject.getInt("attr_limit_num_"+attr1+"_"+attr2);
			compattr.format=jsonObject.getString("attr_price_"+attr1+"_"+attr2+"_format");
			compattr.score=jsonObject.getString("attr_score_"+attr1+"_"+attr2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return compattr;
	}
	
	/**
	 * The option lists are filled when a has_attr flag is nonzero. Their title, selected index and
	 * options are read in the same way for both dimensions.
	 */
	private <E extends GrouponAttr> Object parseAttr(Class<E> clazz,String path) throws JSONException{
		GrouponAttr attrObj=new GrouponAttr();
		JSONObject obj=new JSONObject(path);
		attrObj.setHas_attr_1(obj.getInt("has_attr_1"));
		attrObj.setHas_attr_2(obj.getInt("has_attr_2"));
		ArrayList<GrouponAttr.Attr> al1=new ArrayList<GrouponAttr.Attr>();
		if(attrObj.getHas_attr_1()!=0){
			JSONArray array1=null;
			attrObj.setAttr_title_1(obj.getString("attr_title_1"));
			attrObj.setSelected_attr_1(obj.getInt("selected_attr_1"));
			array1=obj.getJSONArray("attr_1");

			for(int i1=0;i1<array1.length();i1++){
				JSONObject jsonObject=array1.getJSONObject(i1);
				GrouponAttr.Attr attr=attrObj.new Attr();
				attr.setAttr_id(jsonObject.getString("attr_id"));
				attr.setAttr_name(jsonObject.getString("attr_name"));
				attr.setAttr_image(jsonObject.getString("attr_image"));
				attr.setAttr_image(jsonObject.getString("attr_image"));
				attr.setAttr_price_format(jsonObject.getString("attr_price_format"));
				attr.setAttr_price(jsonObject.getInt("attr_price"));
				al1.add(attr);
			}
			attrObj.setAttr_1(al1);
		}

		ArrayList<GrouponAttr.Attr> al2=new ArrayList<GrouponAttr.Attr>();
		if(attrObj.getHas_attr_2()!=0){
			JSONArray array2=null;
			attrObj.setAttr_title_2(obj.getString("attr_title_2"));
			attrObj.setSelected_attr_2(obj.getInt("selected_attr_2"));
			array2=obj.getJSONArray("attr_2");

			for(int i1=0;i1<array2.length();i1++){
				JSONObject jsonObject=array2.getJSONObject(i1);
				GrouponAttr.Attr attr=attrObj.new Attr();
				attr.setAttr_id(jsonObject.getString("attr_id"));
				attr.setAttr_name(jsonObject.getString("attr_name"));
				attr.setAttr_image(jsonObject.getString("attr_image"));
				attr.setAttr_image(jsonObject.getString("attr_image"));
				attr.setAttr_price_format(jsonObject.getString("attr_price_format"));
				attr.setAttr_price(jsonObject.getInt("attr_price"));
				al2.add(attr);
			}
			attrObj.setAttr_2(al2);
		}
		if(attrObj.getHas_attr_1()!=0 || attrObj.getHas_attr_2()!=0){
			// a missing attribute dimension is represented by a single slot keyed "0"
			int len1=attrObj.getHas_attr_1()==1?al1.size():1;
			int len2=attrObj.getHas_attr_2()==1?al2.size():1;
			// The grid uses a flag of exactly 1 to take the list size; any other value gives that
			// dimension one slot. For example, two colour options and no second dimension give a
			// 2x1 grid keyed attr_price_<colourId>_0.
			GrouponAttr.Compositeattraibute[][] compattr=new GrouponAttr.Compositeattraibute[len1][len2];
			// attr_1_2 must exist whenever either flag is nonzero, otherwise the JSONException
			// leaves this method.
			JSONObject jsonObject=obj.getJSONObject("attr_1_2");
			if(attrObj.getHas_attr_1()==1&&attrObj.getHas_attr_2()==1){
				for(int i=0;i<al1.size();i++){
					for(int j=0;j<al2.size();j++){
						GrouponAttr.Compositeattraibute attrDetail=parseCompositeAttr(attrObj, jsonObject, al1.get(i).getAttr_id(), al2.get(j).getAttr_id());
						compattr[i][j]=attrDetail;
					}
				}						
			}else if(attrObj.getHas_attr_1()==1){
				for(int i=0;i<al1.size();i++){
					GrouponAttr.Compositeattraibute attrDetail=parseCompositeAttr(attrObj, jsonObject, al1.get(i).getAttr_id(), "0");
					compattr[i][0]=attrDetail;
				}
			}else if(attrObj.getHas_attr_2()==1){
				for(int i=0;i<al2.size();i++){
					GrouponAttr.Compositeattraibute attrDetail=parseCompositeAttr(attrObj, jsonObject, "0", al2.get(i).getAttr_id());
					compattr[0][i]=attrDetail;
				}
			}					
			attrObj.setCompositeattraibutes(compattr);
		}
		return attrObj;
	}
	
	private GrouponDetailEntry parseGrouponDetail(String body){		
		// cuts the raw JSON value of "attr" out of the body, it is parsed by hand
		int begin=body.indexOf("\"attr\"");
		int end=body.indexOf("\"share_url\"");
		// Adding 7 skips "attr" with its quotes and the colon, and end-1 drops the comma before
		// "share_url". For example, ..."attr":{...},"share_url"... yields {...}. This relies on
		// attr coming directly before share_url with no spaces.
		String attrGroup=body.substring(begin+7,end-1);
		GrouponDetailEntry grouponDetail=gson.fromJson(body,GrouponDetailEntry.class);
		GrouponAttr attr=null;
		try{
			attr=(GrouponAttr)parseAttr(GrouponAttr.class, attrGroup);
		}catch(JSONException e){
			e.printStackTrace();
		}
		// The hand-parsed attr replaces Gson's value only when parsing succeeded.
		if (attr!=null){
			grouponDetail.setAttr(attr);
		}
		return grouponDetail;
	}
	
	public void submitIfReady(){
		// hands the collected data over only once every required request has answered
		if (deliveryMode){
			// In delivery mode all five flags must be 1. For example, 1&1&1&1&0 is 0, so the form
			// waits for the delivery methods.
			if ((detailLoaded&accountLoaded&payWayLoaded&deliveryLoaded&deliveryMethodLoaded)==1){
				((OrderFormActivity)activity).onOrderInfoLoaded(orderFormData);
			}
		}else{
			// Outside delivery mode the delivery flags are ignored, and three replies are enough.
			if ((detailLoaded&accountLoaded&payWayLoaded)==1){
				((OrderFormActivity)activity).onOrderInfoLoaded(orderFormData);
			}
		}
	}
	
	@Override
	public void onNetworkError(Message msg) {
		Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
		// Closing the activity on any single failed request means a partly loaded form is never
		// shown.
		activity.finish();
	}

	@Override
	public void onServerError(Message msg) {
		Toast.makeText(activity, "服务出现异常", Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case MSG_GROUPON_DETAIL:{
			GrouponDetailEntry grouponDetail=parseGrouponDetail(response);
			orderFormData.setGrouponDetail(grouponDetail);
			detailLoaded=1;
			submitIfReady();
			break;
		}
		case MSG_PAY_WAY:
			PayWayEntry payWayObj=gson.fromJson(response,PayWayEntry.class);
			orderFormData.setPaymentMethods(payWayObj.getPaymentlist());
			payWayLoaded=1;
			submitIfReady();
			break;
		case MSG_USER_ACCOUNT:{
			UserAccount account=gson.fromJson(response,UserAccount.class);
			orderFormData.setUserAccount(account);
			accountLoaded=1;
			submitIfReady();
			break;
		}
		case MSG_DELIVERY:{
			DeliveryReturnObject entry=gson.fromJson(response, DeliveryReturnObject.class);
			// The address is stored only for a logged-in user with at least one item, and the
			// first item is used. The flag is set either way, so an empty or logged-out reply does
			// not stall the form.
			if (entry.getUser_login_status()==1){
				if (entry.getItem()!=null&&entry.getItem().size()>0){
					orderFormData.setDelivery((DeliveryEntry)entry.getItem().get(0));
				}
			}
			deliveryLoaded=1;
			submitIfReady();
			break;
		}
		case MSG_DELIVERY_METHOD:{
			DeliveryMethodObject deliveryEntry=gson.fromJson(response, DeliveryMethodObject.class);
			// Methods are stored only when both the return code and the login status are 1, yet
			// the flag is always set.
			if (deliveryEntry.getReturn_code()==1){				
				if (deliveryEntry.getUser_login_status()==1){
					orderFormData.setDeliveryMethods(deliveryEntry.getDelivery_list());
				}
			}
			deliveryMethodLoaded=1;
			submitIfReady();
			break;
		}
		}
	}
}
