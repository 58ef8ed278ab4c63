/*
 * Intent extra keys that MqUtil writes and MqService reads.
 */
package com.garleza.mq;

interface MqValue {

    String PARAMS_USER_ID = "userId";

    String PARAMS_APP_ID = "appId";

    String PARAMS_DEV = "isDev";
}
