/*
 * A forgetting-curve dictionary whose type id "e" is the file prefix used when personal data is
 * cleared.
 */
package com.symedor.indianlanguagekeyboard.keyboard.main.personalization;

public class PersonalDictionary extends ForgettingCurveDictionary {

  static final String typeId = "e";



}
