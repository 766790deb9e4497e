/*
 * Plain bean for one special-service entry with an id, name, description and url, each null until
 * its setter is called; ServiceListTask fills it from the server response.
 */
package com.daldetro.ebz.model;

public class ServiceItem {
 
 private String id;

 private String name;

 private String description;

 private String url;

 public String getId() {
  return id;
 }

 public void setId(String id) {
  this.id = id;
 }

 public String getName() {
  return name;
 }

 public void setName(String name) {
  this.name = name;
 }

 public String getDescription() {
  return description;
 }

 public void setDescription(String description) {
  this.description = description;
 }

 public String getUrl() {
  return url;
 }

 public void setUrl(String url) {
  this.url = url;
 }
}
