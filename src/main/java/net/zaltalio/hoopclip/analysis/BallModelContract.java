/*
 * Decides whether a detection model's class-name string describes a supported label set, and maps
 * raw class indices to the names the ball pipeline uses. Companion.invoke parses the string in one
 * of three shapes: a bracketed list, an index-keyed dictionary, or plain comma-separated text. It
 * builds a contract only for a three-label set made of ball, human and rim or of ball, hoop and
 * person, or for the exact COCO list, and returns null for any other input. label then translates
 * an index, folding "sports ball" into "ball".
 */
package net.zaltalio.hoopclip.analysis;

import c1.d0_2;

import ca.c0_2;
import ca.n_2;

import xa.d_2;
import xa.h_2;
import xa.o_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 球检测模型的标签契约。用于描述模型支持的类目与类目索引。
 */
public final class BallModelContract {
    //region 静态常量
    public static final Companion Companion = new Companion();
    /** COCO 80 类标签列表 */
    private static final List<String> coco80;
    //endregion

    //region 变量
    private final List<String> labels;
    //endregion

    //region 公共方法
    /** 返回定义的标签列表 */
    public final List<String> getLabels() {
        return labels;
    }

    /** 根据模型输出的类别索引(classId) 和类目数量(classCount) 映射到标签。类目数量与标签列表不一致或索引越界时返回 null。 */
    public final String label(int classId, int classCount) {
        // The class count reported by the model must equal the label count; for example, a
        // three-label contract asked for label(0, 80) returns null because 80 differs from 3.
        if (classCount != labels.size() || classId < 0 || classId >= labels.size()) {
            return null;
        }
        switch (labels.get(classId)) {
            case "person":
                return "person";
            case "rim":
                return "rim";
            case "ball":
            case "sports ball":
                return "ball";
            case "hoop":
                return "hoop";
            case "human":
                return "human";
            default:
                return null;
        }
    }
    //endregion

    //region 初始化结构
    private BallModelContract(List<String> list) {
        this.labels = list;
    }
    //endregion

    /** 伴生对象 */
    public static final class Companion {
        //region 初始化结构
        private Companion() {
        }
        //endregion

        //region 内部工具方法
        /** 从匹配结果中取第一个捕获分组的值 */
        static String firstGroup(d_2 match) {
            return (String) ((c0_2) ((xa.e_2) match).a()).get(1);
        }
        //endregion

        //region 公共方法
        /** 解析模型的类别名称（列表、按索引的字典或逗号分隔文本），仅接受支持的标签组合 */
        private BallModelContract parse(String names) {
            String quoted = o_2.j(names, "'", "\"");
            // Numeric keys that follow "{" or "," are wrapped in double quotes, so
            // {0:"ball",1:"rim"} becomes {"0":"ball","1":"rim"} before the dictionary regex runs.
            Pattern keyPattern = Pattern.compile("(?<=[{,])\\s*(\\d+)\\s*:");
            String normalized = keyPattern.matcher(quoted).replaceAll("\"$1\":");
            List parsed;

            if (o_2.k(h_2.G(normalized).toString(), "[")) {
                // In the list shape, each double-quoted token is taken in order of appearance
                // through its first capture group.
                parsed = wa.f_2.e(new ma.g_2(xa.g_2.a(new xa.g_2("\"([^\"]+)\""), normalized), match -> firstGroup((d_2) match), 2));
                if (parsed.isEmpty()) {
                    // When the list contains no quoted tokens, the outer brackets are stripped
                    // from the original text and the remainder is split on commas instead.
                    Iterable<String> parts = h_2.B(h_2.G(names).toString().replaceAll("^\\[|\\]$", ""), new String[]{","});
                    ArrayList<String> trimmed = new ArrayList<>(ca.o_2.Z(parts));
                    for (String part : parts) {
                        trimmed.add(h_2.G(part).toString());
                    }
                    parsed = trimmed;
                }
            } else if (o_2.k(h_2.G(normalized).toString(), "{")) {
                LinkedHashMap indexedNames = new LinkedHashMap();
                // Each "index":"name" pair is collected into an insertion-ordered map keyed by the
                // index string.
                d0_2 matchIterator = new d0_2(xa.g_2.a(new xa.g_2("\"(\\d+)\"\\s*:\\s*\"([^\"]+)\""), normalized));
                while (matchIterator.hasNext()) {
                    c0_2 groups = (c0_2) ((xa.e_2) (d_2) matchIterator.next()).a();
                    indexedNames.put(groups.get(1), groups.get(2));
                }
                Set keys = n_2.R0(indexedNames.keySet());
                ua.e_2 indices = y8.f_2.U(0, indexedNames.size());
                ArrayList expectedKeys = new ArrayList(ca.o_2.Z(indices));
                ua.f_2 iterator = (ua.f_2) indices.iterator();
                while (iterator.hasNext()) {
                    expectedKeys.add(String.valueOf(iterator.nextInt()));
                }
                // The keys must be exactly the index strings generated from 0 up to the map's
                // size, so {"0":"ball","2":"rim"} is rejected.
                if (!keys.equals(n_2.R0(expectedKeys))) {
                    return null;
                }
                ua.e_2 orderedIndices = y8.f_2.U(0, indexedNames.size());
                ArrayList ordered = new ArrayList();
                ua.f_2 orderedIterator = (ua.f_2) orderedIndices.iterator();
                while (orderedIterator.hasNext()) {
                    // Names are then gathered in numeric index order, regardless of the order in
                    // which they appeared in the text.
                    String name = (String) indexedNames.get(String.valueOf(orderedIterator.nextInt()));
                    if (name != null) {
                        ordered.add(name);
                    }
                }
                parsed = ordered;
            } else {
                Iterable<String> parts = h_2.B(names, new String[]{","});
                ArrayList<String> trimmed = new ArrayList<>(ca.o_2.Z(parts));
                for (String part : parts) {
                    trimmed.add(h_2.G(part).toString());
                }
                parsed = trimmed;
            }
            // Both three-label sets are compared as sets, so their order in the text is free; the
            // COCO case uses List.equals, so every name must match in sequence.
            if ((parsed.size() == 3 && n_2.R0(parsed).equals(ca.d0_2.Y(new String[]{"ball", "human", "rim"}))) || ((parsed.size() == 3 && n_2.R0(parsed).equals(ca.d0_2.Y(new String[]{"ball", "hoop", "person"}))) || parsed.equals(getCoco80()))) {
                return new BallModelContract(parsed);
            }
            return null;
        }

        public final List<String> getCoco80() {
            return BallModelContract.coco80;
        }

        public final BallModelContract invoke(String names) {
            return parse(names);
        }
        //endregion
    }

    static {
        coco80 = h_2.B("person,bicycle,car,motorcycle,airplane,bus,train,truck,boat,traffic light,fire hydrant,stop sign,parking meter,bench,bird,cat,dog,horse,sheep,cow,elephant,bear,zebra,giraffe,backpack,umbrella,handbag,tie,suitcase,frisbee,skis,snowboard,sports ball,kite,baseball bat,baseball glove,skateboard,surfboard,tennis racket,bottle,wine glass,cup,fork,knife,spoon,bowl,banana,apple,sandwich,orange,broccoli,carrot,hot dog,pizza,donut,cake,chair,couch,potted plant,bed,dining table,toilet,tv,laptop,mouse,remote,keyboard,cell phone,microwave,oven,toaster,sink,refrigerator,book,clock,vase,scissors,teddy bear,hair drier,toothbrush", new String[]{","});
    }
}
