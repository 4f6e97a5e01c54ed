/*
 * Plugs into Gson to build a HotelAttrEntity from a JSON object. Parsing reads fixed keys: "0" to
 * "6" for the days of the week, plus name, id, average price, a nested object under "7" and a
 * "hotel_time" array. serialize and deserialize each hand off to a public method of their own.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.priritec.qunongzhuang.entry.newEntry.HotelAttrEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HotelAttrJsonAdapter implements JsonDeserializer<HotelAttrEntity>,
		JsonSerializer<HotelAttrEntity> {

	@Override
	public JsonElement serialize(HotelAttrEntity src, Type typeOfSrc,
			JsonSerializationContext context) {
		return writeHotelAttr((HotelAttrEntity) src, typeOfSrc, context);
	}

	@Override
	public HotelAttrEntity deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) {
		return parseHotelAttr(json, typeOfT, context);
	}

	public JsonElement writeHotelAttr(HotelAttrEntity src, Type typeOfSrc,
			JsonSerializationContext context) {
		return null;
	}

	/**
	 * 自定义Gson解析HotelAttrEntity
	 * 
	 * @param json
	 * @param typeOfT
	 * @param context
	 * @return
	 */
	public HotelAttrEntity parseHotelAttr(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) {
		HotelAttrEntity attr = new HotelAttrEntity();
		// A null element yields an empty entity. If any listed key is missing, get returns null
		// and the next call on it throws.
		if (json != null) {
			JsonObject object = json.getAsJsonObject();
			attr.setMon(object.get("1").getAsString());
			attr.setTues(object.get("2").getAsString());
			attr.setWed(object.get("3").getAsString());
			attr.setThur(object.get("4").getAsString());
			attr.setFri(object.get("5").getAsString());
			attr.setSat(object.get("6").getAsString());
			// Key "0" holds Sunday, while "1" to "6" run from Monday to Saturday.
			attr.setSun(object.get("0").getAsString());
			attr.setName(object.get("name").getAsString());
			attr.setId(object.get("id").getAsString());
			attr.setPrice_average(object.get("price_average").getAsString());
			// Only hotel_type_attr_id is read from the nested object under "7". It is wrapped in
			// an inner RoomAttr instance.
			JsonObject object2 = object.get("7").getAsJsonObject();
			HotelAttrEntity.RoomAttr roomAttr = attr.new RoomAttr();
			roomAttr.setHotel_type_attr_id(object2.get("hotel_type_attr_id").getAsString());
			attr.setHotel_id(roomAttr);
			JsonArray array = object.get("hotel_time").getAsJsonArray();
			// Raw list: the elements are added as JsonElement objects, not converted to strings or
			// numbers.
			ArrayList times = new ArrayList();
			for(int i=0;i<array.size();i++){
				times.add(array.get(i));
			}
			attr.setHotel_time(times);
		}
		return attr;
	}

}
