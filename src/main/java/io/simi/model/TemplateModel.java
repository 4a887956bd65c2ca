package io.simi.model;

import java.io.Serializable;

/**
 * Desc：model
 */
public class TemplateModel implements Serializable{
}
