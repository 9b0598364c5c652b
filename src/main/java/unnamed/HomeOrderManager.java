/*
 * Keeps an ordering of main-interface items in static state: a fixed table of items keyed by id,
 * and an ordered list of groups. Each group holds an ordered list of entries, and one HIDDEN group
 * holds entries taken out of the others. The table is built at class load. The group list is
 * filled lazily by refresh, first from Gson JSON under the user-scoped key obj_ and otherwise from
 * a device-dependent default. hideItem, showItem, swapItemsInGroup, the group moves and
 * renumberOrder edit the shared list without saving, so a saveCurrentOrder call must follow them
 * for the change to survive a reload.
 */
package unnamed;

import com.dornenex.healthu.application.MyApplication;
import com.google.gson.reflect.TypeToken;
import com.dornenex.healthu.entity.MainInterfaceItem;
import com.dornenex.healthu.order.OrderGroup;
import com.dornenex.healthu.order.OrderGroupItemVo;
import com.dornenex.healthu.order.OrderItemVo;
import com.dornenex.theme.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HomeOrderManager {

    // 固定分组列表
    public static final List<OrderGroupItemVo> groups = new ArrayList<>();
    // ID到主界面项的映射
    public static final Map<Integer, MainInterfaceItem> itemsById = new HashMap<>();

    static {
        // Only the item table is built here; groups stay empty until the first refresh, so class
        // loading reads no preferences.
        ensureLoaded();
    }

    // 刷新方法
    public static void refresh() {
        // Loads the saved order only while groups is empty, then builds the default only if
        // loading left it empty, so once either succeeds both checks are skipped. Example: with
        // nothing usable stored, the first call builds and saves the four default groups, and
        // later calls do nothing.
        if (groups.isEmpty()) {
            loadOrder();
        }
        if (groups.isEmpty()) {
            buildDefaultOrder();
        }
    }

    // 确保数据已加载
    public static void ensureLoaded() {
        // Builds the table only when it is empty, so the repeated calls from getMainItem leave
        // existing entries untouched.
        if (itemsById.isEmpty()) {
            buildMainItems();
        }
    }

    // 生成默认排序
    public static void buildDefaultOrder() {
        // Appends rather than replaces, so it relies on refresh calling it only while groups is
        // empty. The BODY group always starts with 0 and then 1–7, and 17 is placed right after 0
        // when hasHeartRateDevice is true or AppUtils.wifiFlag is set.
        List<OrderItemVo> body = new ArrayList<>();
        body.add(new OrderItemVo(OrderGroup.BODY, 0));

        if (AppUtils.hasHeartRateDevice() || AppUtils.wifiFlag) {
            body.add(new OrderItemVo(OrderGroup.BODY, 17));
        }

        body.add(new OrderItemVo(OrderGroup.BODY, 1));
        body.add(new OrderItemVo(OrderGroup.BODY, 2));
        body.add(new OrderItemVo(OrderGroup.BODY, 3));
        body.add(new OrderItemVo(OrderGroup.BODY, 4));
        body.add(new OrderItemVo(OrderGroup.BODY, 5));
        body.add(new OrderItemVo(OrderGroup.BODY, 6));
        body.add(new OrderItemVo(OrderGroup.BODY, 7));

        // When hasOnlyBleDevices is false, entries 8–10 and 13–15 are added; otherwise only entry
        // 11 is added.
        if (!AppUtils.hasOnlyBleDevices()) {
            AppUtils.hasSpecialDevice();
            body.add(new OrderItemVo(OrderGroup.BODY, 8));
            body.add(new OrderItemVo(OrderGroup.BODY, 9));
            body.add(new OrderItemVo(OrderGroup.BODY, 10));

            AppUtils.hasSpecialDevice();
            body.add(new OrderItemVo(OrderGroup.BODY, 13));
            body.add(new OrderItemVo(OrderGroup.BODY, 14));
            body.add(new OrderItemVo(OrderGroup.BODY, 15));
        } else {
            body.add(new OrderItemVo(OrderGroup.BODY, 11));
        }

        groups.add(new OrderGroupItemVo(OrderGroup.BODY, body));

        List<OrderItemVo> health = new ArrayList<>();
        health.add(new OrderItemVo(OrderGroup.HEALTH, 20));
        health.add(new OrderItemVo(OrderGroup.HEALTH, 16));
        health.add(new OrderItemVo(OrderGroup.HEALTH, 21));
        // Entry 19 joins HEALTH only when hasCcOrListedDevice is false.
        if (!AppUtils.hasCcOrListedDevice()) {
            health.add(new OrderItemVo(OrderGroup.HEALTH, 19));
        }

        groups.add(new OrderGroupItemVo(OrderGroup.HEALTH, health));

        List<OrderItemVo> drink = new ArrayList<>();
        drink.add(new OrderItemVo(OrderGroup.DRINK, 18));
        groups.add(new OrderGroupItemVo(OrderGroup.DRINK, drink));

        // HIDDEN starts empty and is placed last. addItemToGroup checks only the last group for
        // hidden entries, so this position matters.
        List<OrderItemVo> hidden = new ArrayList<>();
        groups.add(new OrderGroupItemVo(OrderGroup.HIDDEN, hidden));

        // Saves at once, so the next loadOrder finds this order instead of rebuilding it.
        persistOrder();
    }

    // 加载排序
    public static void loadOrder() {
        String orderJson;
        try {
            // Reads the JSON that persistOrder stored under the user-scoped key obj_, and Gson
            // parses it back into the same group and entry types.
            orderJson = UserPrefs.getInstance().getUserScopedList("obj_");
            List<OrderGroupItemVo> loadedGroups = (List<OrderGroupItemVo>) MyApplication.getGson().fromJson(orderJson,
                    new TypeToken<List<OrderGroupItemVo>>() {
                    }.getType());
            // The existing groups are replaced only on a non-null result. A null result or any
            // exception leaves them as they were, which lets refresh fall back to the default when
            // they were empty.
            if (loadedGroups != null) {
                groups.clear();
                groups.addAll(loadedGroups);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 构建主界面项
    public static void buildMainItems() {
        // Ids 0–21 each get a name string, an icon and a body id equal to the id. The map key is
        // that same id, so getMainItem(n) finds entry n.
        MainInterfaceItem item = new MainInterfaceItem();
        item.setId(0);
        item.setNameIds(R.string.weight);
        item.setImgId(R.mipmap.home_ic_weight_below);
        item.setBodyId(0);
        itemsById.put(0, item);

        item = new MainInterfaceItem();
        item.setId(1);
        item.setNameIds(R.string.bmi);
        item.setImgId(R.mipmap.home_ic_bmi_below);
        item.setBodyId(1);
        itemsById.put(1, item);

        item = new MainInterfaceItem();
        item.setId(2);
        item.setNameIds(R.string.bodyFat);
        item.setImgId(R.mipmap.home_ic_fat_below);
        item.setBodyId(2);
        itemsById.put(2, item);

        item = new MainInterfaceItem();
        item.setId(3);
        item.setNameIds(R.string.muscleMass);
        item.setImgId(R.mipmap.home_ic_muscle_below);
        item.setBodyId(3);
        itemsById.put(3, item);

        item = new MainInterfaceItem();
        item.setId(4);
        item.setNameIds(R.string.BodyMoistureRate);
        item.setImgId(R.mipmap.home_ic_moisturerate_below);
        item.setBodyId(4);
        itemsById.put(4, item);

        item = new MainInterfaceItem();
        item.setId(5);
        item.setNameIds(R.string.visceralFat);
        item.setImgId(R.mipmap.home_ic_visceralfat_below);
        item.setBodyId(5);
        itemsById.put(5, item);

        item = new MainInterfaceItem();
        item.setId(6);
        item.setNameIds(R.string.boneMass);
        item.setImgId(R.mipmap.home_ic_bonemass_below);
        item.setBodyId(6);
        itemsById.put(6, item);

        item = new MainInterfaceItem();
        item.setId(7);
        item.setNameIds(R.string.basicMetabolism);
        item.setImgId(R.mipmap.home_ic_basalmetabolism_below);
        item.setBodyId(7);
        itemsById.put(7, item);

        item = new MainInterfaceItem();
        item.setId(8);
        item.setNameIds(R.string.protein);
        item.setImgId(R.mipmap.home_ic_protein_below);
        item.setBodyId(8);
        itemsById.put(8, item);

        item = new MainInterfaceItem();
        item.setId(9);
        item.setNameIds(R.string.obesityLevels);
        item.setImgId(R.mipmap.home_ic_obesityrating_below);
        item.setBodyId(9);
        itemsById.put(9, item);

        item = new MainInterfaceItem();
        item.setId(10);
        item.setNameIds(R.string.subcutaneousFat);
        item.setImgId(R.mipmap.home_ic_subcutaneousfatrate_below);
        item.setBodyId(10);
        itemsById.put(10, item);

        item = new MainInterfaceItem();
        item.setId(11);
        item.setNameIds(R.string.bodyAge);
        item.setBodyId(11);
        item.setImgId(R.mipmap.home_ic_bodyage_below);
        itemsById.put(11, item);

        item = new MainInterfaceItem();
        item.setId(12);
        item.setNameIds(R.string.bodyScore);
        item.setBodyId(12);
        item.setImgId(R.mipmap.home_ic_bodyscore_below);
        itemsById.put(12, item);

        item = new MainInterfaceItem();
        item.setId(13);
        item.setNameIds(R.string.leanBodyMass);
        item.setImgId(R.mipmap.home_ic_fatbodyweight_below);
        item.setBodyId(13);
        itemsById.put(13, item);

        item = new MainInterfaceItem();
        item.setId(14);
        item.setNameIds(R.string.bodyType);
        item.setImgId(R.mipmap.home_ic_bodytype_below);
        item.setBodyId(14);
        itemsById.put(14, item);

        item = new MainInterfaceItem();
        item.setId(15);
        item.setNameIds(R.string.standardWeight);
        item.setImgId(R.mipmap.home_ic_standardweight_below);
        item.setBodyId(15);
        itemsById.put(15, item);

        item = new MainInterfaceItem();
        item.setId(16);
        item.setNameIds(R.string.Data_comparison);
        item.setImgId(R.mipmap.home_ic_pk_below);
        item.setBodyId(16);
        itemsById.put(16, item);

        item = new MainInterfaceItem();
        item.setId(17);
        item.setNameIds(R.string.heart_name);
        item.setImgId(R.mipmap.home_ic_heartrate_below);
        item.setBodyId(17);
        itemsById.put(17, item);

        item = new MainInterfaceItem();
        item.setId(18);
        item.setNameIds(R.string.home_string_drink_water_daily);
        item.setImgId(R.mipmap.home_ic_water_below);
        item.setBodyId(18);
        itemsById.put(18, item);

        item = new MainInterfaceItem();
        item.setId(19);
        item.setNameIds(R.string.baby_hold_title);
        item.setImgId(R.mipmap.home_ic_baby_below);
        item.setBodyId(19);
        itemsById.put(19, item);

        item = new MainInterfaceItem();
        item.setId(20);
        item.setNameIds(R.string.boundary_record_title);
        item.setImgId(R.mipmap.home_ic_surround_below);
        item.setBodyId(20);
        itemsById.put(20, item);

        item = new MainInterfaceItem();
        item.setId(21);
        item.setNameIds(R.string.my_group);
        item.setImgId(R.mipmap.home_ic_pk_below);
        item.setBodyId(21);
        itemsById.put(21, item);
    }

    /**
     * Moves an entry from the given group into HIDDEN in one pass over the groups. Entries are
     * matched with List.indexOf, so by OrderItemVo equality, and the entry must be present in the
     * source group. In HIDDEN the entry is inserted at its orderId clamped to the list size, so
     * orderId 4 going into a two-entry list lands at index 2. Nothing is saved.
     */
    public static void hideItem(OrderGroup group, OrderItemVo item) {
        if (groups.isEmpty()) return;
        for (OrderGroupItemVo groupItem : groups) {
            if (groupItem.getGroup() == group) {
                List<OrderItemVo> items = groupItem.getItemVos();
                if (items != null && !items.isEmpty()) {
                    items.remove(items.indexOf(item));
                    groupItem.setItemVos(items);
                }
            } else if (groupItem.getGroup() == OrderGroup.HIDDEN) {
                List<OrderItemVo> hiddenItems = groupItem.getItemVos();
                if (hiddenItems == null) hiddenItems = new ArrayList<>();
                hiddenItems.add(Math.min(hiddenItems.size(), item.getOrderId()), item);
                groupItem.setItemVos(hiddenItems);
            }
        }
    }

    // 获取主界面项
    public static MainInterfaceItem getMainItem(int id) {
        // Calls refresh first, so the first lookup also loads or builds the group order. Ids
        // outside 0–21 yield null from the map.
        refresh();
        ensureLoaded();
        return itemsById.get(id);
    }

    /**
     * Returns a new list holding the same group objects. Reordering the copy leaves the shared
     * list alone, but edits made through a group object reach the shared state.
     */
    public static List<OrderGroupItemVo> copyOrderGroups() {
        refresh();
        List<OrderGroupItemVo> copy = new ArrayList<>();
        copy.addAll(groups);
        return copy;
    }

    /**
     * Returns the entries of the first group that matches, or a new empty list when no group
     * matches.
     */
    public static List<OrderItemVo> getItemsInGroup(OrderGroup group) {
        refresh();
        for (OrderGroupItemVo groupItem : groups) {
            if (groupItem.getGroup() == group) {
                return groupItem.getItemVos();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Clearing alone does not lose the saved order, because refresh reloads it from preferences.
     * Only unsaved in-memory changes are discarded.
     */
    public static void clearOrder() {
        groups.clear();
        refresh();
    }

    /**
     * Overwrites the stored order first, so the reload inside clearOrder has nothing to restore
     * and refresh rebuilds and saves the default order.
     */
    public static void resetOrder() {
        UserPrefs.getInstance().putUserScopedString("obj_", "");
        clearOrder();
    }

    public static void saveCurrentOrder() {
        persistOrder();
    }

    /**
     * from and to are orderId values, not positions. The scan finds the position of each and swaps
     * those list slots, and the orderIds stay as they were until renumberOrder runs. Example:
     * orderIds [0, 1, 2] with from 0 and to 2 become [2, 1, 0]. When from equals to, only
     * fromIndex is ever set, so nothing moves. Nothing is saved.
     */
    public static void swapItemsInGroup(OrderGroup group, int from, int to) {
        if (groups.isEmpty()) return;
        for (OrderGroupItemVo groupItem : groups) {
            if (groupItem.getGroup() == group) {
                List<OrderItemVo> items = groupItem.getItemVos();
                if (items == null || items.isEmpty()) return;
                int fromIndex = -1;
                int toIndex = -1;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getOrderId() == from) {
                        fromIndex = i;
                    } else if (items.get(i).getOrderId() == to) {
                        toIndex = i;
                    }
                }
                if (fromIndex > -1 && toIndex > -1) {
                    Collections.swap(items, fromIndex, toIndex);
                    groupItem.setItemVos(items);
                }
            }
        }
    }

    /**
     * Swaps the group at index with the next one; at the last index the target clamps to itself,
     * so nothing moves. index must lie within the list, or Collections.swap throws. renumberOrder
     * then renumbers the entries inside each group, not the groups themselves.
     */
    public static void moveGroupDown(int index) {
        Collections.swap(groups, index, Math.min(groups.size() - 1, index + 1));
        renumberOrder();
    }

    /**
     * Mirror of moveGroupDown: at index 0 the target clamps to 0, and the call changes no order.
     */
    public static void moveGroupUp(int index) {
        Collections.swap(groups, index, Math.max(0, index - 1));
        renumberOrder();
    }

    /**
     * Reverse of hideItem: the entry is inserted into the target group at its orderId clamped to
     * the list size, then removed from HIDDEN, with both steps matched through List.indexOf.
     * renumberOrder skips HIDDEN, so a hidden entry keeps its old orderId and comes back near its
     * former slot. Nothing is saved.
     */
    public static void showItem(OrderGroup group, OrderItemVo item) {
        if (groups.isEmpty()) return;
        for (OrderGroupItemVo groupItem : groups) {
            if (groupItem.getGroup() == group) {
                List<OrderItemVo> items = groupItem.getItemVos();
                if (items == null) items = new ArrayList<>();
                items.add(Math.min(items.size(), item.getOrderId()), item);
                groupItem.setItemVos(items);
            } else if (groupItem.getGroup() == OrderGroup.HIDDEN) {
                List<OrderItemVo> hiddenItems = groupItem.getItemVos();
                if (hiddenItems != null && !hiddenItems.isEmpty()) {
                    hiddenItems.remove(hiddenItems.indexOf(item));
                    groupItem.setItemVos(hiddenItems);
                }
            }
        }
    }

    /**
     * Adopts the caller's list as the group's entries after numbering them 0, 1, 2… in list order,
     * then saves. A null or empty list is ignored, so this method cannot empty a group.
     */
    public static void setGroupItems(OrderGroup group, List<OrderItemVo> items) {
        if (items == null || items.isEmpty()) return;
        int index = 0;
        for (OrderItemVo item : items) {
            item.setOrderId(index++);
        }
        for (OrderGroupItemVo groupItem : groups) {
            if (groupItem.getGroup() == group) {
                groupItem.setItemVos(items);
            }
        }
        persistOrder();
    }

    /**
     * Serializes the whole group list, HIDDEN included, and stores it under obj_, the key that
     * loadOrder reads back.
     */
    public static void persistOrder() {
        String orderJson = MyApplication.getGson().toJson(groups);
        UserPrefs.getInstance().putUserScopedString("obj_", orderJson);
    }

    /**
     * Numbers each non-hidden group's entries 0..n-1 in list order. HIDDEN is skipped, so hidden
     * entries keep the orderId that showItem uses to reinsert them. Nothing is saved.
     */
    public static void renumberOrder() {
        if (groups.isEmpty()) return;

        for (OrderGroupItemVo groupItem : groups) {
            if (groupItem.getGroup() == OrderGroup.HIDDEN) continue;
            List<OrderItemVo> items = groupItem.getItemVos();
            if (items != null && !items.isEmpty()) {
                int index = 0;
                for (OrderItemVo item : items) {
                    item.setOrderId(index++);
                }
            }
            groupItem.setItemVos(items);
        }
    }

    /**
     * Adds device-dependent entries to an order that already exists, each through addItemToGroup,
     * so present or hidden entries are skipped and every call saves. Unlike buildDefaultOrder,
     * entry 17 here depends only on hasHeartRateDevice.
     */
    public static void addDefaultItems() {

        if (AppUtils.hasHeartRateDevice()) {
            addItemToGroup(OrderGroup.BODY, new OrderItemVo(OrderGroup.BODY, 17, 1));
        }

        if (!AppUtils.hasCcOrListedDevice()) {
            addItemToGroup(OrderGroup.HEALTH, new OrderItemVo(OrderGroup.HEALTH, 19));
        }

        if (!AppUtils.hasOnlyBleDevices()) {

            AppUtils.hasSpecialDevice();
            addItemToGroup(OrderGroup.BODY, new OrderItemVo(OrderGroup.BODY, 8));
            addItemToGroup(OrderGroup.BODY, new OrderItemVo(OrderGroup.BODY, 9));
            addItemToGroup(OrderGroup.BODY, new OrderItemVo(OrderGroup.BODY, 10));

            AppUtils.hasSpecialDevice();
            addItemToGroup(OrderGroup.BODY, new OrderItemVo(OrderGroup.BODY, 13));
            addItemToGroup(OrderGroup.BODY, new OrderItemVo(OrderGroup.BODY, 14));
            addItemToGroup(OrderGroup.BODY, new OrderItemVo(OrderGroup.BODY, 15));
        } else {
            addItemToGroup(OrderGroup.BODY, new OrderItemVo(OrderGroup.BODY, 11));
        }
    }

    /**
     * Does nothing before an order exists. Only the last group is checked for HIDDEN, which
     * matches the position buildDefaultOrder gives it. An entry found there stays hidden and is
     * not added again.
     */
    public static void addItemToGroup(OrderGroup group, OrderItemVo item) {
        if (groups.isEmpty()) return;

        OrderGroupItemVo lastGroup = groups.get(Math.max(0, groups.size() - 1));
        if (lastGroup.getGroup() == OrderGroup.HIDDEN) {
            List<OrderItemVo> hiddenItems = lastGroup.getItemVos();
            if (hiddenItems != null && !hiddenItems.isEmpty() && hiddenItems.indexOf(item) > -1) {
                return;
            }
        }

        for (OrderGroupItemVo groupItem : groups) {
            if (groupItem.getGroup() == group) {
                List<OrderItemVo> items = groupItem.getItemVos();
                if (items == null) items = new ArrayList<>();
                if (items.indexOf(item) <= -1) {
                    // Skips duplicates, then inserts at orderId clamped into 0..size: orderId 8
                    // going into a six-entry list lands at index 6, and a negative orderId lands
                    // at 0.
                    items.add(Math.max(0, Math.min(item.getOrderId(), items.size())), item);
                }
                groupItem.setItemVos(items);
            }
        }
        // Saves even when nothing changed, because the scan above does not track whether it
        // inserted anything.
        persistOrder();
    }
}
