package com.garleza.contacts.model;

import com.github.mzule.activityrouter.annotation.Module;

//模块化
@Module("msgcontacts")
public class ContactsModule {
}
