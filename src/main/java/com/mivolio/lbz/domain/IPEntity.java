package com.mivolio.lbz.domain;

import java.io.Serializable;

/**
 * Answer of the IP lookup service, the whole body {"code":0,"data":{...}}; no caller reads a field.
 */
public class IPEntity implements Serializable {
}
