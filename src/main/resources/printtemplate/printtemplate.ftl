<#-- A module's default print template: the master fields as label and value, the detail fields as table columns. -->
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${title}</title></head>
<body>
<h1>${title}</h1>
<table class="master">
<#list Master as field>
	<tr><th>${field.title!field.name}</th><td>{Master.${field.name}}</td></tr>
</#list>
</table>
<table class="detail">
	<tr><#list Detail as field><th>${field.title!field.name}</th></#list></tr>
	<tr><#list Detail as field><td>{Detail.${field.name}}</td></#list></tr>
</table>
</body>
</html>
