/*
 * Registers a "pom" extension on each project and, whenever the maven-publish plugin is present,
 * fills the url, scm url, one license and one developer of every Maven publication's POM from that
 * extension. The extension's values are wired into the POM properties rather than copied, so the
 * tests show that values assigned after apply still win.
 */
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.publish.PublishingExtension;
import org.gradle.api.publish.maven.MavenPublication;

/** Plugin that creates the pom extension and hands its values to the Maven POMs. */
public class PomPlugin implements Plugin<Project> {

  @Override
  public void apply(final Project project) {
    final PomExtension extension = project.getExtensions()
        .create("pom", PomExtension.class, project.getObjects(), project);
    // withPlugin runs the action now if maven-publish is already applied, or later when it is, so
    // plugin order does not matter and without maven-publish nothing is wired.
    project.getPluginManager().withPlugin("maven-publish", plugin ->
        project.getExtensions().getByType(PublishingExtension.class).getPublications()
            .withType(MavenPublication.class).configureEach(publication ->
                publication.pom(pom -> {
                  pom.getUrl().set(extension.getWebsite());
                  pom.scm(scm -> scm.getUrl().set(extension.getVcsUrl()));
                  pom.licenses(licenses -> licenses.license(license -> {
                    license.getName().set(extension.getLicenseName());
                    license.getUrl().set(extension.getLicenseUrl());
                  }));
                  pom.developers(developers -> developers.developer(developer -> {
                    developer.getId().set(extension.getDeveloperId());
                    developer.getName().set(extension.getDeveloperName());
                    developer.getEmail().set(extension.getDeveloperEmail());
                  }));
                })));
  }
}
