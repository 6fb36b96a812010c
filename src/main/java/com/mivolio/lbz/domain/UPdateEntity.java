package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * App version answer; no caller reads a field.
 */
public class UPdateEntity implements Serializable {
}
