/*
 * Turns a robot reply into a RobotPayload. The reply JSON only names a content id (cnt_id) at
 * data[0].content[0], and the semantic JSON itself is looked up as UTF-8 bytes in the Bundle under
 * that id. parseIntent copies the intent's fields, answer text, result lists, semantic slots and
 * used state into the payload. resolveIntent then folds the slots seen by the first card into a
 * RobotInfo stored as service. Anything thrown inside the top-level parse is caught there and
 * reported as null.
 */
package cn.telvobex.feep.robot.parser;

import android.os.Bundle;
import android.text.TextUtils;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.robot.model.Card;
import cn.telvobex.feep.robot.model.CardItem;
import cn.telvobex.feep.robot.model.DateTimeInfo;
import cn.telvobex.feep.robot.model.KeyValue;
import cn.telvobex.feep.robot.model.MediaItem;
import cn.telvobex.feep.robot.model.ResultItem;
import cn.telvobex.feep.robot.model.RobotInfo;
import cn.telvobex.feep.robot.model.RobotPayload;
import cn.telvobex.feep.robot.model.RobotResult;
import cn.telvobex.feep.robot.model.TrainInfo;
import cn.telvobex.feep.robot.util.TextDecoder;

import cn.telvobex.feep.core.common.util.JsonHelper;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析机器人应答的数据
 */
public class RobotResponseParser {

    /**
     * 解析机器人应答
     */
    public static RobotPayload parseRobotResponse(String response, Bundle semanticFrame) {
        try {
            // A missing level (data, content or index 0) throws JSONException, which the catch
            // below turns into null.
            JSONObject semanticJson = new JSONObject(response).getJSONArray("data")
                    .getJSONObject(0).getJSONArray("content").getJSONObject(0);
            if (semanticJson.has("cnt_id")) {
                String cntId = semanticJson.getString("cnt_id");
                // If the Bundle holds no bytes for this id, the String constructor throws and the
                // result is null.
                byte[] semanticData = semanticFrame.getByteArray(cntId);
                JSONObject semanticEntity = new JSONObject(new String(semanticData, "utf-8"));
                // Without an intent object the reply is treated as having no semantic result.
                if (!semanticEntity.has("intent") || !(semanticEntity.get("intent") instanceof JSONObject)) {
                    return null;
                }
                RobotPayload entity = parseIntent(semanticEntity);
                return resolveIntent(entity);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Reached when there is no cnt_id or when any step threw.
        return null;
    }

    /**
     * 处理Intent，只取第一个Card
     */
    private static RobotPayload resolveIntent(RobotPayload entity) throws JSONException {
        if (entity == null) return null;

        List<Card> cards = entity.cards;
        if (cards == null || cards.size() == 0) return entity;

        Card card = cards.get(0);
        if (card == null) return entity;

        // Only the first card's items are read. Each recognised slot name sets one RobotInfo
        // field, and a later item with the same name overwrites an earlier one.
        RobotInfo identity = new RobotInfo();
        for (CardItem item : card.items) {
            if (item == null) continue;

            // Verb-like slot names are copied into text. The five names are compared exactly, so a
            // name in another case does not match.
            if (TextUtils.equals("operation", item.name) || TextUtils.equals("open", item.name)
                    || TextUtils.equals("search", item.name) || TextUtils.equals("create", item.name)
                    || TextUtils.equals("invita", item.name)) {
                identity.text = item.value;
            } else if (TextUtils.equals("message", item.name) || TextUtils.equals("schedule", item.name)) {
                identity.url = item.value;
            } else if (TextUtils.equals("userName", item.name)) {
                // "我"指当前用户
                identity.code = TextUtils.equals("我", item.unit) ? CoreConfig.getUserSession().getUserName() : item.unit;
            } else if (TextUtils.equals("boolean", item.name)) {
                // The normalised value of a boolean slot goes into extra.
                identity.extra = item.value;
            } else if (TextUtils.equals("time", item.name)) {
                // The time slot's value is itself JSON text. If it is not valid JSON,
                // parseDatetimeValue throws and the whole parse returns null.
                identity.tag = parseDatetimeValue(item.value);
            }
        }
        // When a time was found, an open request becomes a search. For example, text "open" plus a
        // time slot ends as "search".
        if (!TextUtils.isEmpty(identity.tag) && TextUtils.equals(identity.text, "open")) {
            identity.text = "search";
        }

        entity.service = identity;

        return entity;
    }

    /**
     * 解析Intent数据
     */
    private static RobotPayload parseIntent(JSONObject entity) throws JSONException {
        RobotPayload payload = new RobotPayload();

        JSONObject intent = entity.getJSONObject("intent");
        if (intent == null) return null;

        // Keys map to differently named fields: service goes to title, query to type, text to
        // subtitle. Absent keys become empty strings.
        payload.title = intent.has("service") ? intent.getString("service") : "";
        payload.type = intent.has("query") ? intent.getString("query") : "";
        payload.subtitle = intent.has("text") ? intent.getString("text") : "";

        if (intent.has("answer") && intent.get("answer") instanceof JSONObject) {
            JSONObject answer = intent.getJSONObject("answer");
            if (answer != null && answer.has("text")) {
                // The answer text is passed through TextDecoder before it is stored.
                payload.text = TextDecoder.decode(answer.getString("text"));
            }
        }

        // parseResultData reads payload.title as the query type, so title must already be set
        // before this call.
        parseResultData(payload, intent);
        payload.cards = parseSemantics(intent);
        payload.context = parseUsedState(intent);
        // parseResultData and parseResultList both read data.result, so the same array becomes
        // media items, train infos and ResultItems.
        payload.lists = parseResultList(intent);

        return payload;
    }

    /**
     * 解析data节点数据
     */
    private static void parseResultData(RobotPayload payload, JSONObject intent) throws JSONException {
        // When data is absent or not an object, tips and links keep their defaults.
        if (intent == null || !intent.has("data") || !(intent.get("data") instanceof JSONObject)) {
            return;
        }
        JSONObject data = intent.getJSONObject("data");
        if (data != null && data.has("result") && data.get("result") instanceof JSONArray) {
            JSONArray result = data.getJSONArray("result");
            if (result != null) {
                payload.tips = parseMediaList(payload.title, result);
                payload.links = parseTrainList(result);
            }
        }
    }

    /**
     * 解析result数组数据
     */
    private static List<MediaItem> parseMediaList(String queryType, JSONArray result) throws JSONException {
        // getJSONObject throws on a non-object element, which aborts the whole parse rather than
        // skipping one entry.
        List<MediaItem> list = new ArrayList<>();
        for (int pos = 0; pos < result.length(); ++pos) {
            MediaItem media = new MediaItem();
            JSONObject obj = result.getJSONObject(pos);
            if (obj == null) continue;

            // The first key present wins, checked in the order mp3Url, playUrl, audiopath, url.
            if (obj.has("mp3Url")) {
                media.url = obj.getString("mp3Url");
            } else if (obj.has("playUrl")) {
                media.url = obj.getString("playUrl");
            } else if (obj.has("audiopath")) {
                media.url = obj.getString("audiopath");
            } else if (obj.has("url")) {
                media.url = obj.getString("url");
            }

            // 这些类型的条目没有播放地址时跳过
            if (isEntertainmentType(queryType) && TextUtils.isEmpty(media.url)) continue;

            // The title uses the same first-present rule: title, name, songname, then translation.
            if (obj.has("title")) {
                media.title = obj.getString("title");
            } else if (obj.has("name")) {
                media.title = obj.getString("name");
            } else if (obj.has("songname")) {
                media.title = obj.getString("songname");
            } else if (obj.has("translation")) {
                media.title = obj.getString("translation");
            }

            if (obj.has("author")) {
                media.author = obj.getString("author");
            }
            if (obj.has("dynasty")) {
                media.dynasty = obj.getString("dynasty");
            }
            if (obj.has("content")) {
                media.content = obj.getString("content");
            }
            if (obj.has("answer")) {
                media.answer = obj.getString("answer");
            }
            if (obj.has("imgUrl")) {
                media.imageUrl = obj.getString("imgUrl");
            }
            if (obj.has("note")) {
                media.note = obj.getString("note");
            }

            list.add(media);
        }
        return list;
    }

    /**
     * 是否属于娱乐类型
     */
    private static boolean isEntertainmentType(String queryType) {
        // Compared against the service name passed in as queryType. With service "joke", an item
        // that has none of the four URL keys is dropped.
        return TextUtils.equals(queryType, "joke") || TextUtils.equals(queryType, "news")
                || TextUtils.equals(queryType, "englishEveryday") || TextUtils.equals(queryType, "story");
    }

    /**
     * 解析列车数据
     */
    private static List<TrainInfo> parseTrainList(JSONArray result) throws JSONException {
        // Runs over the same result array as parseMediaList without any type check, so every
        // result element produces a TrainInfo. Absent keys leave fields unset.
        List<TrainInfo> list = new ArrayList<>();
        for (int pos = 0; pos < result.length(); ++pos) {
            TrainInfo info = new TrainInfo();
            // A fresh price list is made per train so entries never mix between trains.
            List<KeyValue> priceList = new ArrayList<>();
            JSONObject obj = result.getJSONObject(pos);
            if (obj.has("arrivalTime")) {
                info.arrivalTime = obj.getString("arrivalTime");
            }
            if (obj.has("originStation")) {
                info.originStation = obj.getString("originStation");
            }
            if (obj.has("runTime")) {
                info.runTime = obj.getString("runTime");
            }
            if (obj.has("startTime")) {
                info.startTime = obj.getString("startTime");
            }
            if (obj.has("terminalStation")) {
                info.terminalStation = obj.getString("terminalStation");
            }
            if (obj.has("trainNo")) {
                info.trainNo = obj.getString("trainNo");
            }
            if (obj.has("trainType")) {
                info.trainType = obj.getString("trainType");
            }
            if (obj.has("price") && obj.get("price") instanceof JSONArray) {
                JSONArray price = obj.getJSONArray("price");
                if (price != null) {
                    for (int pr = 0; pr < price.length(); ++pr) {
                        JSONObject prObj = price.getJSONObject(pr);
                        if (prObj == null) continue;

                        KeyValue pair = new KeyValue();
                        if (prObj.has("name")) {
                            pair.key = prObj.getString("name");
                        }
                        if (prObj.has("value")) {
                            pair.value = prObj.getString("value");
                        }
                        priceList.add(pair);
                    }
                    // Prices are assigned only when price is a JSON array; otherwise the field
                    // keeps its default.
                    info.prices = priceList;
                }
            }
            list.add(info);
        }
        return list;
    }

    /**
     * 解析语义数据
     */
    private static List<Card> parseSemantics(JSONObject entity) throws JSONException {
        // Returns an empty list, never null, when there is no semantic array.
        List<Card> cards = new ArrayList<>();
        if (!entity.has("semantic") || !(entity.get("semantic") instanceof JSONArray)) {
            return cards;
        }

        JSONArray semantics = entity.getJSONArray("semantic");
        if (semantics == null || semantics.length() == 0) {
            return cards;
        }

        // One items list is created before the loop and assigned to every card. It therefore
        // collects the slots of all semantics in order, and card 0, the only card resolveIntent
        // reads, sees every slot.
        List<CardItem> items = new ArrayList<>();
        for (int pos = 0; pos < semantics.length(); ++pos) {
            JSONObject semantic = semantics.getJSONObject(pos);
            if (semantic == null) continue;

            Card card = new Card();
            card.title = semantic.has("intent") ? semantic.getString("intent") : "";
            card.items = items;
            // A semantic without a slots array is still added, carrying only its intent title.
            if (!semantic.has("slots") || !(semantic.get("slots") instanceof JSONArray)) {
                cards.add(card);
                continue;
            }

            JSONArray slots = semantic.getJSONArray("slots");
            // An empty slots array skips this semantic, so no card is added for it.
            if (slots == null || slots.length() == 0) continue;

            for (int sl = 0; sl < slots.length(); ++sl) {
                if (!(slots.get(sl) instanceof JSONObject)) continue;

                JSONObject slot = slots.getJSONObject(sl);
                if (slot == null) continue;

                CardItem item = new CardItem();
                item.name = slot.has("name") ? slot.getString("name") : "";
                // The normalised value goes into value and the raw spoken text into unit.
                // resolveIntent and fillSlot rely on this split.
                item.value = slot.has("normValue") ? slot.getString("normValue") : "";
                item.unit = slot.has("value") ? slot.getString("value") : "";
                items.add(item);

                // Each slot may set fields on its card, so a later slot with the same name
                // overwrites an earlier one.
                fillSlot(item, card);
            }

            cards.add(card);
        }

        return cards;
    }

    /**
     * 使用卡片槽数据
     */
    private static void fillSlot(CardItem item, Card card) throws JSONException {
        if (TextUtils.isEmpty(item.name)) return;

        // For a datetime slot, the raw text goes to icon, and the normalised value is parsed as
        // JSON with its datetime entry stored in url.
        if (TextUtils.equals("datetime", item.name)) {
            card.icon = item.unit;
            card.url = parseDatetimeValue(item.value);
        } else if (TextUtils.equals("content", item.name)) {
            card.desc = item.unit;
        } else if (TextUtils.equals("name", item.name)) {
            card.action = item.unit;
        }
    }

    /**
     * 解析时间值
     */
    private static String parseDatetimeValue(String value) throws JSONException {
        // The value must be JSON object text. An empty string throws JSONException, and an object
        // without a datetime key gives "".
        JSONObject datetime = new JSONObject(value);
        return datetime.has("datetime") ? datetime.getString("datetime") : "";
    }

    /**
     * 解析result数组中的数据
     */
    private static List<ResultItem> parseResultList(JSONObject entity) throws JSONException {
        if (entity.has("data") && (entity.get("data") instanceof JSONObject)) {
            JSONObject data = entity.getJSONObject("data");
            if (data.has("result") && (data.get("result") instanceof JSONArray)) {
                JSONArray results = data.getJSONArray("result");
                if (results != null) {
                    // The TypeToken keeps the generic element type so the list can be rebuilt as
                    // ResultItem objects. The array is serialised back to text for JsonHelper.
                    Type type = new TypeToken<List<ResultItem>>(){}.getType();
                    return (List<ResultItem>) JsonHelper.getInstance().fromJson(results.toString(), type);
                }
            }
        }

        // Null, not an empty list, when data.result is not an array.
        return null;
    }

    /**
     * 解析当前语句的状态
     */
    private static RobotResult parseUsedState(JSONObject entity) throws JSONException {
        // Extra is filled only from the first moreResults entry. It is attached as meta only on
        // the path that reaches the end of the method.
        RobotResult.Extra extra = new RobotResult.Extra();
        RobotResult used = new RobotResult();

        DateTimeInfo contextItem = null;
        // content maps to zone and state to raw. The dotted keys datetime.time and datetime.date
        // are literal key names, not nested paths.
        if (entity.has("used_state") && (entity.get("used_state") instanceof JSONObject)) {
            JSONObject usedState = entity.getJSONObject("used_state");
            if (usedState == null) return used;

            contextItem = new DateTimeInfo();
            contextItem.zone = usedState.has("content") ? usedState.getString("content") : "";
            contextItem.raw = usedState.has("state") ? usedState.getString("state") : "";
            contextItem.time = usedState.has("datetime.time") ? usedState.getString("datetime.time") : "";
            contextItem.date = usedState.has("datetime.date") ? usedState.getString("datetime.date") : "";
        }
        // Set early so that the early returns below still carry the top-level state, or null when
        // it is absent.
        used.payload = contextItem;

        // The labelled block lets moreResults be skipped. Control jumps past it when top-level
        // used_state already produced contextItem, or when the first element is not an object.
        outer:
        if (entity.has("moreResults") && (entity.get("moreResults") instanceof JSONArray)) {
            if (contextItem != null) {
                break outer;
            }

            JSONArray moreResults = entity.getJSONArray("moreResults");
            // An empty moreResults returns here, before meta is assigned.
            if (moreResults == null || moreResults.length() == 0) return used;

            if (!(moreResults.get(0) instanceof JSONObject)) {
                break outer;
            }

            JSONObject moreResult = moreResults.getJSONObject(0);
            if (moreResult.has("answer") && (moreResult.get("answer") instanceof JSONObject)) {
                JSONObject answer = moreResult.getJSONObject("answer");
                if (answer != null) {
                    // The first extra result's answer text, or "" when the answer has no text.
                    extra.value = answer.has("text") ? answer.getString("text") : "";
                }
            }

            if (moreResult.has("used_state") && (moreResult.get("used_state") instanceof JSONObject)) {
                JSONObject usedState = moreResult.getJSONObject("used_state");
                if (usedState == null) return used;

                contextItem = new DateTimeInfo();
                contextItem.zone = usedState.has("content") ? usedState.getString("content") : "";
                contextItem.raw = usedState.has("state") ? usedState.getString("state") : "";
                contextItem.time = usedState.has("datetime.time") ? usedState.getString("datetime.time") : "";
                contextItem.date = usedState.has("datetime.date") ? usedState.getString("datetime.date") : "";
            }
        }
        // Assigned again because moreResults[0].used_state may have replaced contextItem.
        used.payload = contextItem;
        used.meta = extra;

        return used;
    }
}
