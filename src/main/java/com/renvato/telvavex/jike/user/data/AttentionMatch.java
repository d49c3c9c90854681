/*
 * Gson-mapped record of one match a user follows, with the user's pick for it, plus helpers that
 * turn stored codes into display text. choiceType names the kind of pick, and choiceDetail is a
 * JSON object whose keys are option codes and whose values are shown beside them. getChoiceDetail
 * walks that object and passes each key, with choiceType, through changeKeyToSelectType, while
 * getChoiceType gives the heading for the pick kind. choiceType must be set before either helper
 * is called, and getChoiceDetail also needs choiceDetail.
 */
package com.renvato.telvavex.jike.user.data;

import com.renvato.telvavex.jike.framework.Model;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Set;

public class AttentionMatch extends Model {
    public int id;
    @SerializedName("data_id")
    public int dataId;
    @SerializedName("choice_type")
    public String choiceType;
    @SerializedName("choice_detail")
    public JsonElement choiceDetail;
    @SerializedName("user_id")
    public int userId;
    public String num;
    @SerializedName("h_cn_abbr")
    public String homeTeamName;
    @SerializedName("a_cn_abbr")
    public String awayTeamName;
    @SerializedName("final_result")
    public String finalResult;
    @SerializedName("is_right")
    public int isRight;

    public boolean isCheck;

    public class ChoiceDetail {
        public String hd;
        public String ah;
    }

    /**
     * Checks choiceType first, then key, so a code only matches inside its own kind: key h gives a
     * label under had, hhad or crs, but s0 under had falls through to null. Unknown kinds or keys
     * return null, and a null choiceType or key throws NullPointerException at equals.
     */
    public String changeKeyToSelectType(String choiceType, String key) {
        if (choiceType.equals("had")) {
            if (key.equals("h")) {
                return "主胜";
            } else if (key.equals("d")) {
                return "主平";
            } else if (key.equals("a")) {
                return "主负";
            }
        }

        if (choiceType.equals("hhad")) {
            if (key.equals("h")) {
                return "让球胜";
            } else if (key.equals("d")) {
                return "让球平";
            } else if (key.equals("a")) {
                return "让球负";
            }
        }

        // Score keys are n_ followed by two two-digit numbers, printed as first:second, so n_0102
        // gives 1:2 and n_0500 gives 5:0. The single letters h, d and a map to catch-all labels
        // rather than a score.
        if (choiceType.equals("crs")) {
            if (key.equals("h")) {
                return "胜其他";
            } else if (key.equals("d")) {
                return "平其他";
            } else if (key.equals("a")) {
                return "负其他";
            } else if (key.equals("n_0000")) {
                return "0:0";
            } else if (key.equals("n_0001")) {
                return "0:1";
            } else if (key.equals("n_0002")) {
                return "0:2";
            } else if (key.equals("n_0003")) {
                return "0:3";
            } else if (key.equals("n_0004")) {
                return "0:4";
            } else if (key.equals("n_0005")) {
                return "0:5";
            } else if (key.equals("n_0100")) {
                return "1:0";
            } else if (key.equals("n_0200")) {
                return "2:0";
            } else if (key.equals("n_0300")) {
                return "3:0";
            } else if (key.equals("n_0400")) {
                return "4:0";
            } else if (key.equals("n_0500")) {
                return "5:0";
            } else if (key.equals("n_0101")) {
                return "1:1";
            } else if (key.equals("n_0102")) {
                return "1:2";
            } else if (key.equals("n_0103")) {
                return "1:3";
            } else if (key.equals("n_0104")) {
                return "1:4";
            } else if (key.equals("n_0105")) {
                return "1:5";
            } else if (key.equals("n_0201")) {
                return "2:1";
            } else if (key.equals("n_0202")) {
                return "2:2";
            } else if (key.equals("n_0203")) {
                return "2:3";
            } else if (key.equals("n_0204")) {
                return "2:4";
            } else if (key.equals("n_0205")) {
                return "2:5";
            } else if (key.equals("n_0301")) {
                return "3:1";
            } else if (key.equals("n_0302")) {
                return "3:2";
            } else if (key.equals("n_0303")) {
                return "3:3";
            } else if (key.equals("n_0401")) {
                return "4:1";
            } else if (key.equals("n_0402")) {
                return "4:2";
            } else if (key.equals("n_0501")) {
                return "5:1";
            } else if (key.equals("n_0502")) {
                return "5:2";
            }
        }

        // Keys s0 to s6 map to counts 0 to 6, and s7 maps to the open-ended 7+.
        if (choiceType.equals("ttg")) {
            if (key.equals("s0")) {
                return "0球";
            } else if (key.equals("s1")) {
                return "1球";
            } else if (key.equals("s2")) {
                return "2球";
            } else if (key.equals("s3")) {
                return "3球";
            } else if (key.equals("s4")) {
                return "4球";
            } else if (key.equals("s5")) {
                return "5球";
            } else if (key.equals("s6")) {
                return "6球";
            } else if (key.equals("s7")) {
                return "7+";
            }
        }

        // Each key is two letters from h, d and a, and its label joins the two matching words in
        // the same order, so hd gives 胜平.
        if (choiceType.equals("hafu")) {
            if (key.equals("hh")) {
                return "胜胜";
            } else if (key.equals("hd")) {
                return "胜平";
            } else if (key.equals("ha")) {
                return "胜负";
            } else if (key.equals("dh")) {
                return "平胜";
            } else if (key.equals("dd")) {
                return "平平";
            } else if (key.equals("da")) {
                return "平负";
            } else if (key.equals("ah")) {
                return "负胜";
            } else if (key.equals("ad")) {
                return "负平";
            } else if (key.equals("aa")) {
                return "负负";
            }
        }

        return null;
    }

    /**
     * For each entry, the label goes on one line and the value on the next, with every double
     * quote stripped from the value's JSON text. With had and {"h":"1.85","a":"3.20"}, the result
     * is the h label, 1.85, the a label and 3.20: four lines joined by three newlines. An unknown
     * key prints as null, because String.format renders a null argument that way. An empty object
     * yields an empty string.
     */
    public String getChoiceDetail() {
        StringBuilder result = new StringBuilder();
        // getAsJsonObject throws if choiceDetail is not a JSON object, and a null choiceDetail
        // throws NullPointerException here.
        Set<Map.Entry<String, JsonElement>> set = choiceDetail.getAsJsonObject().entrySet();
        int i = 0;
        for (Map.Entry<String, JsonElement> entry : set) {
            result.append(String.format("%s\n%s", changeKeyToSelectType(choiceType, entry.getKey()), entry.getValue().toString().replace("\"", "")));
            // separate entries with a newline, but not after the last one
            if (i++ != set.size() - 1) {
                result.append("\n");
            }
        }

        return result.toString();
    }

    /**
     * The hhad heading holds a newline, so it spans two lines. Any other unknown kind returns
     * null, and a null choiceType throws.
     */
    public String getChoiceType() {
        if (choiceType.equals("had")) {
            return "胜平负";
        }
        if (choiceType.equals("hhad")) {
            return "让球\n胜平负";
        }
        if (choiceType.equals("crs")) {
            return "比分";
        }
        if (choiceType.equals("ttg")) {
            return "总进球";
        }
        if (choiceType.equals("hafu")) {
            return "半全场";
        }
        return null;
    }
}
