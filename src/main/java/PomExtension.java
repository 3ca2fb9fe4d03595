import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.transform.Generated;
import groovy.transform.Internal;

import java.beans.Transient;
import java.lang.invoke.MethodHandles;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.gradle.api.Project;
import org.gradle.api.model.ObjectFactory;
import org.gradle.api.provider.Property;

/** Extension for POM. */
public class PomExtension implements GroovyObject {

  private final Property<String> website;
  private final Property<String> vcsUrl;
  private final Property<String> licenseName;
  private final Property<String> licenseUrl;
  private final Property<String> developerId;
  private final Property<String> developerName;
  private final Property<String> developerEmail;
  private static ClassInfo $staticClassInfo;
  public static transient boolean __$stMC;
  private transient MetaClass metaClass = $getStaticMetaClass();

  public PomExtension(final ObjectFactory objects, final Project project) {
    website = asWebsite(createWebsite(objects, String.class));
    vcsUrl = asVcsUrl(createVcsUrl(objects, String.class));
    licenseName = asLicenseName(createLicenseName(objects, String.class));
    licenseUrl = asLicenseUrl(createLicenseUrl(objects, String.class));
    developerId = asDeveloperId(createDeveloperId(objects, String.class));
    developerName = asDeveloperName(createDeveloperName(objects, String.class));
    developerEmail = asDeveloperEmail(createDeveloperEmail(objects, String.class));

    conventionWebsite(website,
        concatWebsiteUrl("https://code.example/jdoe/",
            projectNameForWebsite(project)));
    conventionVcsUrl(vcsUrl,
        concatVcsUrl("https://code.example/jdoe/",
            projectNameForVcsUrl(project)));
    conventionLicenseName(licenseName, "The Apache Software License, Version 2.0");
    conventionLicenseUrl(licenseUrl, "http://www.apache.org/licenses/LICENSE-2.0.txt");
    conventionDeveloperId(developerId, "jdoe");
    conventionDeveloperName(developerName, "Jane Doe");
    conventionDeveloperEmail(developerEmail, "jane.doe@mail.example");
  }

  protected MetaClass $getStaticMetaClass() {
    if (this.getClass() != PomExtension.class) {
      return ScriptBytecodeAdapter.initMetaClass(this);
    }
    ClassInfo info = $staticClassInfo;
    if (info == null) {
      $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
    }
    return info.getMetaClass();
  }

  @Generated
  @Internal
  @Transient
  public MetaClass getMetaClass() {
    MetaClass metaClass = this.metaClass;
    if (metaClass != null) {
      return metaClass;
    }
    this.metaClass = $getStaticMetaClass();
    return this.metaClass;
  }

  @Generated
  @Internal
  public void setMetaClass(final MetaClass metaClass) {
    this.metaClass = metaClass;
  }

  public static MethodHandles.Lookup $getLookup() {
    return MethodHandles.lookup();
  }

  @SuppressWarnings("unchecked")
  private static Property<String> asWebsite(final Object o) {
    return (Property<String>) o;
  }

  private static Object createWebsite(final ObjectFactory objects,
      final Class<String> clazz) {
    return objects.property(clazz);
  }

  @SuppressWarnings("unchecked")
  private static Property<String> asVcsUrl(final Object o) {
    return (Property<String>) o;
  }

  private static Object createVcsUrl(final ObjectFactory objects,
      final Class<String> clazz) {
    return objects.property(clazz);
  }

  @SuppressWarnings("unchecked")
  private static Property<String> asLicenseName(final Object o) {
    return (Property<String>) o;
  }

  private static Object createLicenseName(final ObjectFactory objects,
      final Class<String> clazz) {
    return objects.property(clazz);
  }

  @SuppressWarnings("unchecked")
  private static Property<String> asLicenseUrl(final Object o) {
    return (Property<String>) o;
  }

  private static Object createLicenseUrl(final ObjectFactory objects,
      final Class<String> clazz) {
    return objects.property(clazz);
  }

  @SuppressWarnings("unchecked")
  private static Property<String> asDeveloperId(final Object o) {
    return (Property<String>) o;
  }

  private static Object createDeveloperId(final ObjectFactory objects,
      final Class<String> clazz) {
    return objects.property(clazz);
  }

  @SuppressWarnings("unchecked")
  private static Property<String> asDeveloperName(final Object o) {
    return (Property<String>) o;
  }

  private static Object createDeveloperName(final ObjectFactory objects,
      final Class<String> clazz) {
    return objects.property(clazz);
  }

  @SuppressWarnings("unchecked")
  private static Property<String> asDeveloperEmail(final Object o) {
    return (Property<String>) o;
  }

  private static Object createDeveloperEmail(final ObjectFactory objects,
      final Class<String> clazz) {
    return objects.property(clazz);
  }

  private static Object conventionWebsite(final Property<String> property,
      final Object object) {
    // The concatenated URL is always a String at runtime
    return property.convention((String) object);
  }

  private Object concatWebsiteUrl(final String s, final Object object) {
    return s + object;
  }

  private Object projectNameForWebsite(final Project project) {
    return project.getName();
  }

  private static Object conventionVcsUrl(final Property<String> property, final Object object) {
    return property.convention((String) object);
  }

  private Object concatVcsUrl(final String s, final Object object) {
    return s + object;
  }

  private Object projectNameForVcsUrl(final Project project) {
    return project.getName();
  }

  private static Object conventionLicenseName(final Property<String> property, final String string) {
    return property.convention(string);
  }

  private static Object conventionLicenseUrl(final Property<String> property, final String string) {
    return property.convention(string);
  }

  private static Object conventionDeveloperId(final Property<String> property, final String string) {
    return property.convention(string);
  }

  private static Object conventionDeveloperName(final Property<String> property, final String string) {
    return property.convention(string);
  }

  private static Object conventionDeveloperEmail(final Property<String> property, final String string) {
    return property.convention(string);
  }

  @Generated
  public Property<String> getWebsite() {
    return this.website;
  }

  @Generated
  public Property<String> getVcsUrl() {
    return this.vcsUrl;
  }

  @Generated
  public Property<String> getLicenseName() {
    return this.licenseName;
  }

  @Generated
  public Property<String> getLicenseUrl() {
    return this.licenseUrl;
  }

  @Generated
  public Property<String> getDeveloperId() {
    return this.developerId;
  }

  @Generated
  public Property<String> getDeveloperName() {
    return this.developerName;
  }

  @Generated
  public Property<String> getDeveloperEmail() {
    return this.developerEmail;
  }
}
