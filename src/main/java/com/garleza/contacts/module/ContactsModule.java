/*
 * Registers this library's routes with ActivityRouter under the module name msgcontacts.
 */
package com.garleza.contacts.module;

import com.github.mzule.activityrouter.annotation.Module;

@Module("msgcontacts")
public class ContactsModule {
}
