/*
 * Opens 管理办法 from the me tab and checks the first listed rule title. It then opens another rule by
 * its title and checks that rule's title and its text, trimmed of surrounding whitespace.
 */
package com.pelvivex.zigongapp.activity;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.fragment.UserCentreTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * 管理办法 on the "me" tab: the rules by title, each opening its text.
 */
public class ManagementRuleActivityTest extends UserCentreTest {

    @Test
    public void rulesAreListedAndOneOpens() throws Exception {
        meTab();
        ManagementRuleActivity rules = openStarted(main, "管理办法");
        assertEquals("党员积分管理办法", visibleTexts(rules.findViewById(R.id.recyclerView)).get(0));

        ManagementRuleDetailActivity detail = openStarted(rules, "党员学分管理办法");
        assertEquals("党员学分管理办法", text(detail, R.id.rule_detail_title));
        assertEquals("第一条 学分由季度考试成绩折算。", text(detail, R.id.rule_detail_content).trim());
    }
}
