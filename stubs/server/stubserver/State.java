package stubserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务端替身的内存数据：按名称分组的 JSON 记录 (users, policies ...)。
 * 种子文件 seed/<part>.json 形如 {"users":[{..},{..}], "policies":[..]}，全部载入，同名集合合并。
 */
public final class State {
	private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();

	synchronized void load(File dir) throws Exception {
		tables.clear();
		File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
		if (files == null) return;
		Arrays.sort(files);
		for (File f : files) {
			JSONObject seed = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
			for (Iterator<String> it = seed.keys(); it.hasNext();) {
				String name = it.next();
				JSONArray rows = seed.optJSONArray(name);
				if (rows == null) rows = new JSONArray().put(seed.getJSONObject(name));
				for (int i = 0; i < rows.length(); i++) list(name).add(rows.getJSONObject(i));
			}
		}
	}

	/** 集合本身（可直接增删）；没有时建一个空的 */
	public synchronized List<JSONObject> list(String name) {
		return tables.computeIfAbsent(name, k -> new ArrayList<>());
	}

	/** 各键值都相等的记录；kv = 键, 值, 键, 值 ... */
	public synchronized List<JSONObject> where(String name, String... kv) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject rec : list(name)) {
			boolean match = true;
			for (int i = 0; i + 1 < kv.length; i += 2) match &= java.util.Objects.equals(kv[i + 1], rec.optString(kv[i], null));
			if (match) out.add(rec);
		}
		return out;
	}

	/** 第一条相符的记录，没有时 null */
	public JSONObject find(String name, String... kv) {
		List<JSONObject> found = where(name, kv);
		return found.isEmpty() ? null : found.get(0);
	}

	public synchronized JSONObject add(String name, JSONObject rec) {
		list(name).add(rec);
		return rec;
	}

	public synchronized boolean remove(String name, JSONObject rec) {
		return list(name).remove(rec);
	}
}
