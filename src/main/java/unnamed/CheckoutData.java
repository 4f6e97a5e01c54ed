/*
 * Mutable holder for checkout inputs: a delivery entry, delivery methods, payment methods, groupon
 * detail and the user account. Every field is public and also has a plain getter and setter, so
 * callers may use either route. Setters store the reference they are given, and nothing is
 * validated or defaulted, so each getter returns null until its setter or a direct field write has
 * run.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.DeliveryEntry;
import com.priritec.qunongzhuang.entry.GrouponDetailEntry;
import com.priritec.qunongzhuang.entry.PayWayEntry.PaymentlistEntity;
import com.priritec.qunongzhuang.entry.newEntry.DeliveryMethod;
import com.priritec.qunongzhuang.entry.newEntry.UserAccount;

import java.util.ArrayList;
import java.util.List;

public class CheckoutData {
	
        public List<DeliveryMethod> getDeliveryMethods() {
            return deliveryMethods;
        }

        public List<DeliveryMethod> deliveryMethods;

        public void setDelivery(DeliveryEntry delivery) {
			this.delivery = delivery;
		}


		public void setGrouponDetail(GrouponDetailEntry grouponDetail) {
			this.grouponDetail = grouponDetail;
		}


		public void setUserAccount(UserAccount userAccount) {
			this.userAccount = userAccount;
		}


		/**
		 * Takes an ArrayList rather than any List, unlike setDeliveryMethods, so a caller holding
		 * another List type must convert it first.
		 */
		public void setPaymentMethods(
				ArrayList<PaymentlistEntity> paymentMethods) {
			this.paymentMethods = paymentMethods;
		}

        public void setDeliveryMethods(List<DeliveryMethod> methods) {
            deliveryMethods = methods;
        }


		public DeliveryEntry delivery;
		public ArrayList<PaymentlistEntity> paymentMethods;
		public GrouponDetailEntry grouponDetail;
		public UserAccount userAccount;
		
		public DeliveryEntry getDelivery() {
			return delivery;
		}


		public ArrayList<PaymentlistEntity> getPaymentMethods() {
			return paymentMethods;
		}


		public GrouponDetailEntry getGrouponDetail() {
			return grouponDetail;
		}


		public UserAccount getUserAccount() {
			return userAccount;
		}
	
}
