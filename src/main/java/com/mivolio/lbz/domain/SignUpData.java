package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * Register answer; no caller reads a field.
 */
public class SignUpData implements Serializable {
}
