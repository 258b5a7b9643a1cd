package com.zenraria.response;

/**
 * Answer to a complaint or a citizen's response: the same Error and Message keys as GetSMSResponseBean.
 */
public class CompaintRegistrationResponseBean extends GetSMSResponseBean {
}
